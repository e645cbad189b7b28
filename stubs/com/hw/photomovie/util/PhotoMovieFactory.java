/* Stand-in for PhotoMovie's PhotoMovieFactory and its time formatting. */
package com.hw.photomovie.util;

import java.util.Locale;

import app.music.transition.TransitionType;
import com.hw.photomovie.MovieClip;
import com.hw.photomovie.segment.MovieSegment;
import com.hw.photomovie.source.FilePhoto;
import com.hw.photomovie.source.PhotoSource;

public class PhotoMovieFactory {
    /** Each photo stays this many milliseconds, so three photos make a 7.5 s movie. */
    public static final int SEGMENT_MS = 2500;

    /** One segment per photo, all entered with the given transition. */
    public static MovieClip createMovie(PhotoSource source, TransitionType transition) {
        MovieClip clip = new MovieClip(source, transition);
        for (FilePhoto photo : source.photos) {
            clip.segments.add(new MovieSegment(photo, clip.duration, SEGMENT_MS, transition));
            clip.duration += SEGMENT_MS;
        }
        return clip;
    }

    /** Whole seconds as mm:ss, e.g. 75 gives "01:15". */
    public static String formatTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
