/*
 * Handles discard in ConfirmDiscardDialog. It finishes the activity and, when that activity is the
 * movie screen, stops the static player and clears its listeners and callback links.
 */
package c.h.a.dialog;

import android.view.View;

import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;

import com.hw.photomovie.PhotoMoviePlayer;

public class DiscardConfirmListener implements View.OnClickListener {

    public final ConfirmDiscardDialog dialog;

    public DiscardConfirmListener(ConfirmDiscardDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        // finish() only schedules the activity to close, so the player cleanup below still runs
        // during this click.
        this.dialog.activity.finish();
        if (this.dialog.activity instanceof MovieCreateActivity) {
            // Stop the running job and drop its references
            PhotoMoviePlayer job = MovieCreateActivity.moviePlayer;
            if (job != null) {
                job.stop();
                PhotoMoviePlayer current = MovieCreateActivity.moviePlayer;
                current.stop();
                // moviePlayer is a static field that outlives the screen. owner must be cleared
                // before callback, because callback is the reference used to reach owner.
                current.progressListener = null;
                current.completeListener = null;
                current.callback.owner = null;
                current.callback = null;
            }
        }

    }
}
