/*
 * Click handler for a whole row. It selects the track at the position fixed at construction, then
 * has the adapter download the track or open its cut dialog.
 */
package app.creation.ui;

import android.view.View;

public class SelectSongListener implements View.OnClickListener {

    public final MusicDownloadAdapter adapter;
    public final int position;

    public SelectSongListener(MusicDownloadAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedSong = adapter.songs.get(position);
        MusicDownloadAdapter.openOrDownload(adapter);
    }
}
