/*
 * Lists the .mp3 files in the app's download folder on external storage, sorted by path, in a
 * vertical list through MusicCutterAdapter. The list is built once when the view is created and
 * again whenever the page becomes visible, so tracks downloaded while it was off screen appear.
 */
package com.rentanix.videomakerwithlyrics.fragment.music;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.creation.ui.MusicCutterAdapter;

import com.rentanix.videomakerwithlyrics.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the downloaded tracks (the .mp3 files of the download folder); a tap opens the cut dialog.
 */
public class OnlineMusicFragment extends Fragment {

    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fregment_list_online, container, false);
        recyclerView = view.findViewById(R.id.recycle_view1);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        showSongs();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager makes this page before it is shown: list what was downloaded since then.
        if (isVisibleToUser && recyclerView != null) {
            showSongs();
        }
    }

    public void showSongs() {
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name)
                + "/" + getString(R.string.download));
        ArrayList<File> songs = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty.
        File[] files = folder.listFiles();
        if (files != null) {
            // Sorts by full path, which here orders by file name.
            Arrays.sort(files);
            for (File file : files) {
                // The match is case-sensitive: a name ending in ".MP3" is skipped.
                if (file.getName().endsWith(".mp3")) {
                    songs.add(file);
                }
            }
        }
        // A new adapter is set each time, so there is no old list to keep in sync.
        recyclerView.setAdapter(new MusicCutterAdapter(getActivity(), songs));
    }
}
