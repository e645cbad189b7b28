/* Stand-in for PhotoMovie's MovieRenderer: draws the frame of its movie at a given time, through its filter. */
package com.hw.photomovie.render;

import com.hw.photomovie.MovieClip;
import com.hw.photomovie.segment.MovieSegment;

public class MovieRenderer {
    public MovieClip movie;
    public FilterType filter = FilterType.NONE;

    public void setMovie(MovieClip movie) {
        this.movie = movie;
    }

    public void setMovieFilter(FilterType filter) {
        this.filter = filter;
    }

    public void drawFrame(int timeMs) {
        MovieSegment segment = movie == null ? null : movie.segmentAt(timeMs);
        if (segment != null) {
            draw(segment, (timeMs - segment.start) / (float) segment.duration);
        }
    }

    /** Draws the segment at the given fraction (0 to 1) of its time; the plain renderer draws nowhere. */
    protected void draw(MovieSegment segment, float progress) {
    }
}
