package app.ads;

import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;

import app.image.record.VideoExporter;

import java.io.File;

/**
 * Holds the activity, output file and exporter for export callbacks; it adds no methods.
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


}
