/*
 * Shows the tracks of one category. newInstance stores the category id in the fragment arguments
 * under "key". onCreateView reads it back, copies every matching entry of HomeActivity.mediaItems
 * into songs, and lists them through MusicDownloadAdapter in a vertical RecyclerView.
 */
package app.music.cutter;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.transition.MusicTrack;
import app.creation.ui.MusicDownloadAdapter;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;

import java.util.ArrayList;
import java.util.List;

public class SongListFragment extends Fragment {
    public RecyclerView recyclerView;
    public String categoryId;
    public List<MusicTrack> songs = new ArrayList<>();

    /**
     * The id may be null; it then reaches equals in onCreateView, which throws as soon as
     * mediaItems has any entry.
     */
    public static Fragment newInstance(String str) {
        Log.e("oooo...", ".;................id :: " + str);
        Fragment songListFragment = new SongListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", str);
        songListFragment.setArguments(bundle);
        return songListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ProgressBar progressBar;
        View inflatedView = layoutInflater.inflate(R.layout.fregment_list_online, viewGroup, false);
        // Needs the arguments set by newInstance; a fragment built any other way has none, and
        // getArguments() returns null here.
        this.categoryId = getArguments().getString("key");
        // songs is a field that outlives the view, so without clearing, a recreated view would
        // list each track twice.
        this.songs.clear();
        int i = 0;
        while (HomeActivity.mediaItems.size() > i) {
            // Tracks are matched on categoryId, the same field CategoryTabsFragment stores as
            // Category.id.
            if (this.categoryId.equals(HomeActivity.mediaItems.get(i).categoryId)) {
                this.songs.add(HomeActivity.mediaItems.get(i));
            }
            i++;
        }
        progressBar = (ProgressBar) inflatedView.findViewById(R.id.progress);
        // The progress bar is shown only when no track matched; otherwise it keeps the layout's
        // visibility.
        if (songs.isEmpty()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        this.recyclerView = (RecyclerView) inflatedView.findViewById(R.id.recycle_view1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives songs itself, so it shows whatever this list holds.
        this.recyclerView.setAdapter(new MusicDownloadAdapter(getActivity(), this.songs));
        Log.e("List", String.valueOf(songs));
        Log.e("ooooo....", "................catsongSong :: " + this.songs);
        Log.e("ooooo....", "..........size......catsongSong :: " + this.songs.size());
        return inflatedView;
    }
}
