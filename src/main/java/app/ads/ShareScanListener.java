/*
 * After the media scanner reports a file, opens a share chooser for it as a video, with a subject
 * line and invitation text built from the app's package name.
 */
package app.ads;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PlayVideo;

public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
	public final PlayVideo video;

	public ShareScanListener(PlayVideo video) {
		this.video = video;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("video/*");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Video Maker");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "\nTry this awesome application for Create Video Maker Click the link to Download now :-\n\n\"https://play.google.com/store/apps/details?id=" + video.getPackageName());
		// The content Uri comes from the scan result, so sharing starts only after the file is
		// indexed.
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		// The share activity is cleared from the task when the task is reset.
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		video.startActivity(Intent.createChooser(shareIntent, video.getString(R.string.share_this)));
	}
}
