/* Stand-in for the photo-editor library's close-button listener: takes the added view it belongs to off
   the canvas; redo can bring it back. */
package app.music.transition.editor;

import android.view.View;
import android.view.ViewParent;

public class CloseViewListener implements View.OnClickListener {
    public final PhotoEditor photoEditor;
    public final View border;

    public CloseViewListener(PhotoEditor photoEditor, View border) {
        this.photoEditor = photoEditor;
        this.border = border;
    }

    @Override
    public void onClick(View v) {
        View root = this.border;
        ViewParent parent = root.getParent();
        while (parent instanceof View && parent != this.photoEditor.parentView) {
            root = (View) parent;
            parent = root.getParent();
        }
        this.photoEditor.removeView(root);
    }
}
