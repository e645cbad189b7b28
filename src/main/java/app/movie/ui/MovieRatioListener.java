package app.movie.ui;

import app.creation.ui.FilterAdapter;

/**
 * Holds the filter panel for filter selection events; the reference never changes after
 * construction.
 */
public class MovieRatioListener implements FilterAdapter.FilterSelectionListener {

    public final FilterPanel listener;

    public MovieRatioListener(FilterPanel listener) {
        this.listener = listener;
    }
}
