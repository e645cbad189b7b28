/* Stand-in for PhotoMovie's movie factory (PhotoMovieFactory) and its time formatting. */
package app.photo.movie.util;

import java.util.Locale;

import app.music.transition.TransitionType;
import app.photo.movie.MovieClip;
import app.photo.movie.segment.MovieSegment;
import app.photo.movie.source.FilePhoto;
import app.photo.movie.source.PhotoSource;

public class AdManager {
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
