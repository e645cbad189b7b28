/* Stand-in for PhotoMovie's GLMovieRecorder. No encoder: on its worker
   thread it reads every photo of the renderer's movie and writes to outputPath a plain-text description of the
   video (size, rates, filter, music, and one line per segment), reporting progress per segment and then the finish.
   An unreadable photo or output fails the export and leaves no file. */
package com.hw.photomovie.record;

import android.content.Context;
import android.os.HandlerThread;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import com.hw.photomovie.MovieClip;
import com.hw.photomovie.render.GLMovieRenderer;
import com.hw.photomovie.segment.MovieSegment;

public class VideoExporter {

    public interface ExportCallback {
        void onExportProgress(int doneMs, int totalMs);

        void onExportFinished(boolean success);
    }

    public int width;
    public int height;
    public int bitRate;
    public int frameRate;
    public int iFrameInterval;
    public String outputPath;
    public String audioPath;
    public boolean configured;
    public GLMovieRenderer renderer;
    public final HandlerThread workerThread = new HandlerThread("VideoExporter");

    public VideoExporter(Context context) {
        workerThread.start();
    }

    /** Runs on the worker thread. */
    public void export(ExportCallback callback) {
        MovieClip clip = renderer.movie;
        File out = new File(outputPath);
        boolean success = true;
        try (Writer writer = new FileWriter(out)) {
            writer.write("PhotoMovie " + width + "x" + height + " " + bitRate + "bps " + frameRate + "fps i-frame "
                    + iFrameInterval + "s\nduration " + clip.duration + "ms\nfilter " + renderer.filter
                    + "\naudio " + audioPath + "\n");
            for (MovieSegment segment : clip.segments) {
                if (!segment.load()) {
                    throw new IOException("Cannot read " + segment.photo.path);
                }
                writer.write(segment.start + "ms " + segment.transition + " " + segment.photo.path + "\n");
                segment.bitmap = null;
                callback.onExportProgress(segment.start + segment.duration, clip.duration);
            }
        } catch (IOException e) {
            success = false;
            out.delete();
        }
        workerThread.quitSafely();
        callback.onExportFinished(success);
    }
}
