/* Stand-in for PhotoMovie's MovieSegment: one photo shown for a stretch of the movie, entered with a transition. */
package com.hw.photomovie.segment;

import android.graphics.Bitmap;

import app.music.transition.TransitionType;
import com.hw.photomovie.source.FilePhoto;

public class MovieSegment {

    public interface PrepareListener {
        void onSegmentPrepared(boolean success);
    }

    public final FilePhoto photo;
    public final int start;
    public final int duration;
    public final TransitionType transition;
    public Bitmap bitmap;
    public PrepareListener prepareListener;

    public MovieSegment(FilePhoto photo, int start, int duration, TransitionType transition) {
        this.photo = photo;
        this.start = start;
        this.duration = duration;
        this.transition = transition;
    }

    /** Decodes the photo if not done yet; false when the file cannot be read. */
    public boolean load() {
        if (bitmap == null) {
            bitmap = photo.decode();
        }
        return bitmap != null;
    }

    public void prepare() {
        boolean success = load();
        if (prepareListener != null) {
            prepareListener.onSegmentPrepared(success);
        }
    }
}
