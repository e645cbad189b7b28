/* Stand-in for PhotoMovie's PhotoMovie: the segments of a movie, built by com.hw.photomovie.util.PhotoMovieFactory. */
package com.hw.photomovie;

import java.util.ArrayList;
import java.util.List;

import app.music.transition.TransitionType;
import com.hw.photomovie.render.MovieRenderer;
import com.hw.photomovie.segment.MovieSegment;
import com.hw.photomovie.source.PhotoSource;

/**
 * Past the end, segmentAt gives the last segment; it gives null only when there are no segments.
 */
public class MovieClip {
    public final PhotoSource dataSource;
    public final TransitionType transition;
    public final List<MovieSegment> segments = new ArrayList<>();
    /** Length in milliseconds. */
    public int duration;
    public MovieRenderer renderer;

    public MovieClip(PhotoSource dataSource, TransitionType transition) {
        this.dataSource = dataSource;
        this.transition = transition;
    }

    public MovieSegment segmentAt(int timeMs) {
        for (MovieSegment segment : segments) {
            if (timeMs < segment.start + segment.duration) {
                return segment;
            }
        }
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }
}
