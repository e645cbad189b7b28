/*
 * Removes the photo under the tapped close button from the hosting screen's photo list and redraws
 * the grid.
 */
package app.creation.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.SelectedPhotoListener;
import app.music.transition.fragments.editor.EmojiFragment.EditorHost;

public class PhotoRemoveListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoViewHolder holder;

    public PhotoRemoveListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        EditorHost host = this.adapter.host;
        int position = this.holder.getAdapterPosition();
        // Unknown (-1) after a removal until the list is laid out again, as on a quick second tap.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The host is assumed to be a SelectedPhotoListener. The removal goes to the list held by
        // its activity, and notifyDataSetChanged rebinds every row rather than animating a single
        // removal.
        SelectedPhotoListener listener = (SelectedPhotoListener) host;
        listener.activity.photoItems.remove(position);
        listener.activity.photoAdapter.notifyDataSetChanged();
    }
}
