/*
 * Four-column grid of the sticker drawables in STICKERS. A tap calls addSticker, which builds a
 * sticker view in the editor's layout: image, border frame and close button. The controls show at
 * once and a HideControlsTask hides them after 2.5 seconds. The view goes centered into the
 * editor's parent view with a touch listener that moves it. listener must be the PhotoEdit screen.
 * PhotoEdit's addedViewCount is checked before adding and refreshed from the editor's addedViews
 * afterwards, so stickers and other added views share one limit.
 */
package app.music.transition.fragments.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.transition.editor.CloseViewListener;
import app.music.transition.editor.EmojiTouchCallback;
import app.music.transition.editor.HideControlsTask;
import app.music.transition.editor.PhotoEditor;
import app.music.transition.editor.StickerTag;
import app.music.transition.editor.TextTouchListener;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

/**
 * Grid of sticker images; a tap places the sticker as a movable view on the photo, as EmojiFragment
 * does with emoji, within the same limit of six added views.
 */
public class StickerFragment extends Fragment {
    /**
     * Grid order follows this array; a tap at position i adds STICKERS[i].
     */
    public static final int[] STICKERS = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
            R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6};
    public StickerListener listener;
    public RecyclerView stickerList;

    public interface StickerListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_sticker, container, false);
        this.stickerList = view.findViewById(R.id.recyclerSticker);
        this.stickerList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        this.stickerList.setAdapter(new StickerAdapter());
        return view;
    }

    public void addSticker(int drawable) {
        // The listener must be the PhotoEdit screen; anything else throws ClassCastException.
        PhotoEdit edit = (PhotoEdit) this.listener;
        // With six or more added views, only a toast shows and nothing is added.
        if (edit.addedViewCount >= 6) {
            Toast.makeText(edit, R.string.max_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        PhotoEditor photoEditor = edit.photoEditor;
        // Brush mode is switched off so touches reach the sticker instead of drawing.
        photoEditor.drawingView.setBrushDrawingMode(false);
        View rootView = photoEditor.layoutInflater.inflate(R.layout.view_photo_editor_image, null);
        // The IMAGE tag marks this view as an image sticker rather than text.
        rootView.setTag(StickerTag.IMAGE);
        ((ImageView) rootView.findViewById(R.id.imgPhotoEditorImage)).setImageResource(drawable);
        FrameLayout frameBorder = rootView.findViewById(R.id.frmBorder);
        ImageView closeButton = rootView.findViewById(R.id.imgPhotoEditorClose);
        // The close button gets a listener built from the editor and this sticker's border.
        closeButton.setOnClickListener(new CloseViewListener(photoEditor, frameBorder));
        HideControlsTask hideControlsTask = new HideControlsTask(photoEditor, closeButton, frameBorder);
        // Controls start visible; the delayed task hides them.
        closeButton.setVisibility(View.VISIBLE);
        frameBorder.setBackgroundResource(R.drawable.rounded_border_tv);
        // Uses the editor's handler, so the hide runs on that handler's thread after 2500 ms.
        photoEditor.handler.postDelayed(hideControlsTask, 2500L);
        TextTouchListener touchListener = photoEditor.newTouchListener();
        // The callback gets the pending hide task along with the controls.
        touchListener.callback = new EmojiTouchCallback(photoEditor, closeButton, frameBorder, hideControlsTask);
        rootView.setOnTouchListener(touchListener);
        // -2 is WRAP_CONTENT for both sides.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        photoEditor.parentView.addView(rootView, params);
        photoEditor.addedViews.add(rootView);
        // Taken from the list size rather than incremented, so the count matches the views
        // actually kept.
        edit.addedViewCount = photoEditor.addedViews.size();
    }

    public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item) {
            };
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time, so the sticker matches the row as now
                    // shown.
                    addSticker(STICKERS[holder.getAdapterPosition()]);
                }
            });
            return holder;
        }

        /**
         * The item layout's root must be an ImageView for this cast.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(STICKERS[position]);
        }

        @Override
        public int getItemCount() {
            return STICKERS.length;
        }
    }
}
