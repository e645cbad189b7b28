/* Stand-in for the photo-editor library's task that hides a text label's close button. */
package app.music.transition.editor;

import android.view.View;
import android.widget.ImageView;

public class HideCloseRunnable implements Runnable {
    public final PhotoEditor photoEditor;
    public final ImageView closeButton;

    public HideCloseRunnable(PhotoEditor photoEditor, ImageView closeButton) {
        this.photoEditor = photoEditor;
        this.closeButton = closeButton;
    }

    @Override
    public void run() {
        this.closeButton.setVisibility(View.GONE);
    }
}
