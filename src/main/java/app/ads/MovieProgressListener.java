package app.ads;

import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;

import app.image.ExportJob;

/**
 * Relays export progress to the movie player on the UI thread.
 */
public class MovieProgressListener implements ExportJob.ExportJobListener {
    public final MovieCreateActivity activity;

    public MovieProgressListener(MovieCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdate(ExportJob job, int progress, int total) {
        // Every progress update calls start again; the progress values are ignored.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // moviePlayer is static, so this acts on whatever player is current.
                MovieCreateActivity.moviePlayer.start();
            }
        });
    }

    @Override
    public void onFinished(ExportJob job) {
    }

    @Override
    public void onPercentChanged(ExportJob job, float percent) {

    }
}
