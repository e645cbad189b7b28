/*
 * Builds a horizontal list of every FilterType, in declaration order, and shows it through
 * FilterAdapter. Taps reach a MovieRatioListener built around this fragment.
 */
package app.movie.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.videomakerwithlyrics.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.creation.ui.FilterAdapter;
import com.hw.photomovie.render.FilterType;

/**
 * Lists the renderer's filters for the movie.
 */
public class FilterPanel extends Fragment {

    public FilterPanelListener listener;
    public RecyclerView recyclerView;

    public FilterPanel() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_filter, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerFilter);
        recyclerView.setHasFixedSize(true);
        // Horizontal, not reversed: the first filter sits at the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        ArrayList<FilterType> filters = new ArrayList<>(Arrays.asList(FilterType.values()));
        // A new ArrayList copy is needed because FilterAdapter takes an ArrayList.
        recyclerView.setAdapter(new FilterAdapter(filters, getActivity(), new MovieRatioListener(this)));
        return view;
    }

    public interface FilterPanelListener {
    }
}
