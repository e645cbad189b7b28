package app.ads;

import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;

import com.hw.photomovie.PhotoMoviePlayer;

/**
 * Starts the movie player on the UI thread once it is prepared.
 */
public class MovieProgressListener implements PhotoMoviePlayer.OnPreparedListener {
    public final MovieCreateActivity activity;

    public MovieProgressListener(MovieCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(PhotoMoviePlayer job, int width, int height) {
        // Once prepared the player starts; the frame size is ignored.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // moviePlayer is static, so this acts on whatever player is current.
                MovieCreateActivity.moviePlayer.start();
            }
        });
    }

    @Override
    public void onError(PhotoMoviePlayer job) {
    }

    @Override
    public void onPreparing(PhotoMoviePlayer job, float percent) {

    }
}
