/*
 * On the dialog's cancel button, stops and releases the owner's preview player and closes the cut
 * dialog without cutting.
 */
package app.music.cutter;

import android.view.View;

public class StopPreviewListener implements View.OnClickListener {

    public final MusicListFragment owner;

    public StopPreviewListener(MusicListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.mediaPlayer.stop();
        owner.mediaPlayer.release();
        owner.cutDialog.dismiss();
    }
}
