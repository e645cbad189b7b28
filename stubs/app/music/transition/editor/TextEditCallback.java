/* Stand-in for the photo-editor library's gesture callback of a text label: a tap selects the label and shows the
   hidden Text tab and shows its close button again, a double tap opens AddTextDialog with the label's text. */
package app.music.transition.editor;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.h.a.dialog.AddTextDialog;

import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

public class TextEditCallback implements TextTouchListener.Callback {
    public final PhotoEditor photoEditor;
    public final ImageView closeButton;
    public final Runnable hideTask;
    public final TextView textView;
    public final View rootView;
    public final FrameLayout border;

    public TextEditCallback(PhotoEditor photoEditor, ImageView closeButton, Runnable hideTask, TextView textView,
                            View rootView, FrameLayout border) {
        this.photoEditor = photoEditor;
        this.closeButton = closeButton;
        this.hideTask = hideTask;
        this.textView = textView;
        this.rootView = rootView;
        this.border = border;
    }

    @Override
    public void onClick() {
        PhotoEdit edit = (PhotoEdit) this.photoEditor.listener;
        edit.selectedTextView = this.textView;
        ((ViewGroup) edit.tabLayout.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
        this.closeButton.setVisibility(View.VISIBLE);
        this.photoEditor.handler.removeCallbacks(this.hideTask);
        this.photoEditor.handler.postDelayed(this.hideTask, 2500L);
    }

    @Override
    public void onDoubleTap() {
        PhotoEdit edit = (PhotoEdit) this.photoEditor.listener;
        AddTextDialog dialog = new AddTextDialog();
        Bundle args = new Bundle();
        args.putString("editext", this.textView.getText().toString());
        dialog.setArguments(args);
        dialog.callback = edit;
        dialog.show(edit.getSupportFragmentManager(), "AddTextDialog");
    }
}
