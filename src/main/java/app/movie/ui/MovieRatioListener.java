package app.movie.ui;

import android.widget.Toast;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;

import app.creation.ui.FilterAdapter;
import com.hw.photomovie.render.FilterType;

/**
 * Puts the filter chosen in the filter panel on the movie screen's preview renderer, which the export copies.
 */
public class MovieRatioListener implements FilterAdapter.FilterSelectionListener {

    public final FilterPanel panel;

    public MovieRatioListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onFilterSelected(FilterType filter) {
        // The panel's listener is null when the fragment is not attached to a host; the user is asked to try again.
        if (panel.listener != null) {
            ((MovieCreateActivity) panel.listener).renderer.setMovieFilter(filter);
        } else {
            Toast.makeText(panel.getActivity(), panel.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        }
    }
}
