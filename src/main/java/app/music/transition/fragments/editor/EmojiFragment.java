/*
 * Offers a grid of emoji and, on a tap, places the chosen one as a movable, removable view at the
 * centre of the photo being edited. EmojiAdapter turns the code points in the photo_editor_emoji
 * string array into strings. Each view holder's click handler reaches the PhotoEdit host and its
 * PhotoEditor, inflates the emoji view, and wires its close button, border-hiding task and touch
 * listener. It then adds the view to the editor's parent view and addedViews and refreshes the
 * host's added-view count, refusing new emoji once the count reaches six.
 */
package app.music.transition.fragments.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.music.transition.editor.CloseViewListener;
import app.music.transition.editor.EmojiTouchCallback;
import app.music.transition.editor.HideControlsTask;
import app.music.transition.editor.PhotoEditor;
import app.music.transition.editor.StickerTag;
import app.music.transition.editor.TextCountListener;
import app.music.transition.editor.TextTouchListener;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

import java.util.ArrayList;

public class EmojiFragment extends Fragment {
    public EditorHost host;
    public RecyclerView emojiList;

    public class EmojiAdapter extends RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder> {
        public ArrayList<String> emojis;

        /**
         * Calls getActivity(), so the adapter can only be built while the fragment is attached, as
         * it is in onCreateView.
         */
        public EmojiAdapter() {
            this.emojis = new ArrayList<>();
            // Each entry is a code point written as "U+XXXX"
            for (String unicode : getActivity().getResources().getStringArray(R.array.photo_editor_emoji)) {
                String str;
                try {
                    // substring(2) drops the two-character prefix, and the rest is read as
                    // hexadecimal. toChars yields one char for a code point such as 0x263A and a
                    // surrogate pair of two chars for one above 0xFFFF, such as 0x1F600.
                    str = new String(Character.toChars(Integer.parseInt(unicode.substring(2), 16)));
                } catch (NumberFormatException e) {
                    // A malformed entry still takes a slot and appears as an empty cell, so
                    // positions stay aligned with the array.
                    str = "";
                }
                this.emojis.add(str);
            }
        }

        @Override
        public EmojiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new EmojiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(EmojiViewHolder holder, int position) {
            holder.emojiText.setText(this.emojis.get(position));
        }

        @Override
        public int getItemCount() {
            return this.emojis.size();
        }

        public class EmojiViewHolder extends RecyclerView.ViewHolder {
            public TextView emojiText;

            public EmojiViewHolder(View itemView) {
                super(itemView);
                this.emojiText = (TextView) itemView.findViewById(R.id.txtEmoji);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EditorHost editorHost = EmojiFragment.this.host;
                        String emoji = emojis.get(EmojiViewHolder.this.getAdapterPosition());
                        // The host is cast to PhotoEdit, so whatever fills host must be a
                        // PhotoEdit.
                        PhotoEdit edit = (PhotoEdit) editorHost;
                        // At most six added views on the photo
                        if (edit.addedViewCount < 6) {
                            PhotoEditor photoEditor = edit.photoEditor;
                            photoEditor.drawingView.setBrushDrawingMode(false);
                            View emojiRootView = photoEditor.layoutInflater.inflate(R.layout.view_photo_editor_emoji, null);
                            emojiRootView.setTag(StickerTag.EMOJI);
                            TextView emojiTextView = (TextView) emojiRootView.findViewById(R.id.tvPhotoEditorText);
                            FrameLayout frameBorder = (FrameLayout) emojiRootView.findViewById(R.id.frmBorder);
                            ImageView closeButton = (ImageView) emojiRootView.findViewById(R.id.imgPhotoEditorClose);
                            closeButton.setOnClickListener(new CloseViewListener(photoEditor, frameBorder));
                            // The close button and border are shown now and hidden by this task
                            // 2500 ms later, posted on the editor's handler. The same task is also
                            // handed to EmojiTouchCallback.
                            HideControlsTask hideControlsTask = new HideControlsTask(photoEditor, closeButton, frameBorder);
                            closeButton.setVisibility(View.VISIBLE);
                            frameBorder.setBackgroundResource(R.drawable.rounded_border_tv);
                            photoEditor.handler.postDelayed(hideControlsTask, 2500L);
                            emojiTextView.setTextSize(56.0F);
                            emojiTextView.setText(emoji);
                            TextTouchListener multiTouchListener = photoEditor.newTouchListener();
                            // Each emoji gets its own touch listener, so the callback set here
                            // belongs to this emoji.
                            multiTouchListener.callback = new EmojiTouchCallback(photoEditor, closeButton, frameBorder, hideControlsTask);
                            emojiRootView.setOnTouchListener(multiTouchListener);
                            // -2 is WRAP_CONTENT for both width and height, so the view sizes
                            // itself to the 56sp text.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                            photoEditor.parentView.addView(emojiRootView, params);
                            // addedViews feeds the count below, so the add must come before its
                            // size is read.
                            photoEditor.addedViews.add(emojiRootView);
                            TextCountListener listener = photoEditor.listener;
                            if (listener != null) {
                                int size = photoEditor.addedViews.size();
                                ((PhotoEdit) listener).addedViewCount = size;
                            }
                        } else {
                            Toast.makeText(edit, R.string.max_sticker, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    /**
     * Declares no methods; in this code host's only use is the cast to PhotoEdit in the click
     * handler.
     */
    public interface EditorHost {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View emojiView = inflater.inflate(R.layout.fragment_image_emoji_movie, container, false);
        this.emojiList = (RecyclerView) emojiView.findViewById(R.id.recyclerEmoji);
        // Seven emoji per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
        this.emojiList.setLayoutManager(gridLayoutManager);
        this.emojiList.setAdapter(new EmojiAdapter());
        return emojiView;
    }

}
