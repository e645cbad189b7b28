package app.ads;

import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;

import app.photo.movie.ExportJob;

/**
 * Starts the movie player on the UI thread once it is prepared.
 */
public class MovieProgressListener implements ExportJob.ExportJobListener {
    public final MovieCreateActivity activity;

    public MovieProgressListener(MovieCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(ExportJob job, int width, int height) {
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
    public void onError(ExportJob job) {
    }

    @Override
    public void onPreparing(ExportJob job, float percent) {

    }
}
