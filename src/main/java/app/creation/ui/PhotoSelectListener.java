/*
 * Makes the tapped thumbnail the current photo on the hosting SelectedPhoto screen and loads that
 * photo into the screen's large image view.
 */
package app.creation.ui;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentanix.videomakerwithlyrics.activities.SelectedPhoto;

import app.ads.SelectedPhotoListener;
import app.music.transition.fragments.editor.EmojiFragment.EditorHost;

public class PhotoSelectListener implements View.OnClickListener {

    public final PhotoAdapter adapter;
    public final PhotoAdapter.PhotoViewHolder holder;

    public PhotoSelectListener(PhotoAdapter adapter, PhotoAdapter.PhotoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        EditorHost host = this.adapter.host;
        int position = this.holder.getAdapterPosition();
        // The host is cast to SelectedPhotoListener to reach its activity, which holds the
        // selection state.
        SelectedPhotoListener listener = (SelectedPhotoListener) host;
        SelectedPhoto activity = listener.activity;
        // The position comes from the holder at click time, so a reordered or reused row still
        // maps to the matching entry in photoItems. photoPosition and currentPhoto are stored on
        // the activity, so the selection outlives this click.
        activity.photoPosition = position;
        activity.currentPhoto = activity.photoItems.get(position);
        String path = listener.activity.currentPhoto.path;
        RequestOptions options = new RequestOptions();
        // Show the tapped photo in the large preview
        Glide.with(listener.activity).load(listener.activity.currentPhoto.path).apply(options).thumbnail(0.1F).into(listener.activity.imageView);
    }
}
