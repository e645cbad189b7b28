/*
 * Shows the chosen photos as a draggable grid of thumbnails. Each row loads its image file with
 * Glide. A tap on the row is handled by PhotoSelectListener and a tap on its close button by
 * PhotoRemoveListener, and both reach the hosting screen through host. Dragging reorders the
 * photos list in place through onMoveItem, and getItemId returns each photo's own id rather than
 * its position.
 */
package app.creation.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.view.MovieSquareImageView;

import java.io.File;
import java.util.ArrayList;

import app.music.transition.fragments.editor.EmojiFragment.EditorHost;
import com.rentanix.videomakerwithlyrics.model.PhotoItem;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

public class PhotoAdapter extends RecyclerView.Adapter implements DraggableItemAdapter {

    public EditorHost host;
    public Context context;
    /**
     * Replaced by the constructor's list, which is stored by reference, so onMoveItem reorders the
     * caller's own list.
     */
    public ArrayList<PhotoItem> photos = new ArrayList();

    public PhotoAdapter(ArrayList<PhotoItem> photos, Context context, EditorHost host) {
        this.photos = photos;
        this.context = context;
        this.host = host;
    }


    @Override
    public int getItemCount() {
        return this.photos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listeners are attached once per holder, not on every bind. They read the holder's
        // position at click time, so they stay correct when the holder is reused for another
        // photo.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_adapter, parent, false);
        PhotoAdapter.PhotoViewHolder holder = new PhotoAdapter.PhotoViewHolder(view);
        view.setOnClickListener(new PhotoSelectListener(this, holder));
        view.findViewById(R.id.item_photo_close_container).
                setOnClickListener(new PhotoRemoveListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each PhotoItem's path names a local file, loaded through a file Uri. thumbnail(0.1F)
        // shows a tenth-size version first while the full image decodes.
        String path = this.photos.get(position).path;
        File file = new File(path);
        Glide
                .with(this.context)
                .load(Uri.fromFile(file))
                .apply(new RequestOptions())
                .thumbnail(0.1F)
                .into(((PhotoAdapter.PhotoViewHolder) holder).photoView);
    }

    /**
     * Extends the drag library's holder so the adapter can track drag state for each row;
     * photoView is the square image filled in onBindViewHolder.
     */
    public class PhotoViewHolder extends AbstractDraggableItemViewHolder {

        public MovieSquareImageView photoView;

        public PhotoViewHolder(View view) {
            super(view);
            photoView = view.findViewById(R.id.imgViewPhoto);
        }
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // remove then add moves one element: moving from 0 to 2 in [A,B,C,D] removes A to give
        // [B,C,D], then inserts at index 2 to give [B,C,A,D].
        this.photos.add(toPosition, this.photos.remove(fromPosition));

    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public long getItemId(int position) {
        // Uses the photo's own id so a row keeps its identity while positions shift during a drag.
        return this.photos.get(position).id;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position) {
        // null places no range limit, so an item can be dragged across the whole list.
        return null;
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {

    }

    @Override
    public boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
        // Any touch point on any row may start a drag, and the next method accepts every drop
        // target.
        return true;
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }
}
