/*
 * Click handler for a row's use button. It selects the track at the position fixed at
 * construction, then has the adapter open its cut dialog, or download it if the file is absent.
 */
package app.creation.ui;

import android.view.View;

public class UseSongListener implements View.OnClickListener {

    public final MusicDownloadAdapter adapter;
    public final int position;

    public UseSongListener(MusicDownloadAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedSong = adapter.songs.get(position);
        MusicDownloadAdapter.openOrDownload(adapter);
    }
}
