/* Stand-in for PhotoMovie's recorder start-up: once the movie's first segment is ready, the export runs on the
   exporter's worker thread; if it cannot be read, the export fails at once. */
package com.hw.photomovie.record;

import android.os.Handler;

import com.hw.photomovie.segment.MovieSegment;

public class ExportPrepareListener implements MovieSegment.PrepareListener {
    public final VideoExporter exporter;
    public final MovieSegment segment;
    public final Handler handler;
    public final VideoExporter.ExportCallback callback;

    public ExportPrepareListener(VideoExporter exporter, MovieSegment segment, Handler handler,
                                 VideoExporter.ExportCallback callback) {
        this.exporter = exporter;
        this.segment = segment;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onSegmentPrepared(boolean success) {
        segment.prepareListener = null;
        if (!success) {
            exporter.workerThread.quitSafely();
            callback.onExportFinished(false);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                exporter.export(callback);
            }
        });
    }
}
