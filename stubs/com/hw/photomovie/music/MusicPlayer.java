/* Stand-in for PhotoMovie's MusicPlayer: the movie's MediaPlayer, driven along with the picture. */
package com.hw.photomovie.music;

import android.media.MediaPlayer;

public class MusicPlayer {
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    public void start() {
        try {
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            // No track prepared: the movie plays silent.
        }
    }

    public void pause() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            // Nothing playing.
        }
    }

    public void seekTo(int timeMs) {
        try {
            mediaPlayer.seekTo(timeMs);
        } catch (IllegalStateException e) {
            // No track prepared.
        }
    }

    public void stop() {
        pause();
        mediaPlayer.reset();
    }
}
