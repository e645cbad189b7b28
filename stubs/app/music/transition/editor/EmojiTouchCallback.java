/* Stand-in for the photo-editor library's gesture callback of an emoji or sticker: a tap shows its controls again. */
package app.music.transition.editor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rentanix.videomakerwithlyrics.R;

public class EmojiTouchCallback implements TextTouchListener.Callback {
    public final PhotoEditor photoEditor;
    public final ImageView closeButton;
    public final FrameLayout border;
    public final Runnable hideTask;

    public EmojiTouchCallback(PhotoEditor photoEditor, ImageView closeButton, FrameLayout border, Runnable hideTask) {
        this.photoEditor = photoEditor;
        this.closeButton = closeButton;
        this.border = border;
        this.hideTask = hideTask;
    }

    @Override
    public void onClick() {
        this.closeButton.setVisibility(View.VISIBLE);
        this.border.setBackgroundResource(R.drawable.rounded_border_tv);
        this.photoEditor.handler.removeCallbacks(this.hideTask);
        this.photoEditor.handler.postDelayed(this.hideTask, 2500L);
    }

    @Override
    public void onDoubleTap() {
    }
}
