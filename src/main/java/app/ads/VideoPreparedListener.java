/*
 * When the player is prepared, starts the VideoView and re-anchors the media controller to it each
 * time the video size changes.
 */
package app.ads;

import android.media.MediaPlayer;

import com.rentanix.videomakerwithlyrics.activities.PlayVideo;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	public final PlayVideo video;

	public VideoPreparedListener(PlayVideo video) {
		this.video = video;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		video.videoView.start();
		mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
			@Override
			public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
				video.mediaController.setAnchorView(video.videoView);
			}
		});
	}
}
