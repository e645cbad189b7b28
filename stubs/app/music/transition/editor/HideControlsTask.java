/* Stand-in for the photo-editor library's task that hides an added view's close button and border. */
package app.music.transition.editor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class HideControlsTask implements Runnable {
    public final PhotoEditor photoEditor;
    public final ImageView closeButton;
    public final FrameLayout border;

    public HideControlsTask(PhotoEditor photoEditor, ImageView closeButton, FrameLayout border) {
        this.photoEditor = photoEditor;
        this.closeButton = closeButton;
        this.border = border;
    }

    @Override
    public void run() {
        this.closeButton.setVisibility(View.GONE);
        this.border.setBackgroundResource(0);
    }
}
