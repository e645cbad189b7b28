/*
 * Export callback that holds the movie screen, the output file and the exporter. Both callbacks
 * post their UI work through runOnUiThread, so views are touched only on the main thread.
 */
package app.ads;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;
import com.rentanix.videomakerwithlyrics.activities.PlayVideo;

import com.hw.photomovie.record.VideoExporter;

import java.io.File;

/**
 * Shows the export's progress on the movie screen and, when it is done, hides the saving layout and opens the
 * video, or says the save failed.
 */
public class MovieExportCallback implements VideoExporter.ExportCallback {

    public final MovieCreateActivity activity;
    public final File file;
    public final VideoExporter exporter;

    public MovieExportCallback(MovieCreateActivity activity, File file, VideoExporter exporter) {
        this.activity = activity;
        this.file = file;
        this.exporter = exporter;
    }

    @Override
    public void onExportProgress(int doneMs, int totalMs) {
        // A new SaveProgressRunnable captures this report's values, so each posted update shows
        // its own percentage even if later reports arrive before it runs.
        activity.runOnUiThread(new SaveProgressRunnable(this, doneMs, totalMs));
    }

    @Override
    public void onExportFinished(final boolean success) {
        // success is declared final so the anonymous Runnable can capture it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The saving layout is hidden in both outcomes, before either the player opens or
                // the toast appears.
                activity.savingLayout.setVisibility(View.GONE);
                if (success) {
                    Intent intent = new Intent(activity, PlayVideo.class);
                    intent.putExtra("VIDEO", Uri.fromFile(file));
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, R.string.str_save_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
