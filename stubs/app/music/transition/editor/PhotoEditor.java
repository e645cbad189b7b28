/* Stand-in for the photo-editor library's PhotoEditor: holds the canvas (parentView), its drawing layer, the
   added and undone views, makes touch listeners for added views and saves the composed picture to a file. */
package app.music.transition.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import app.music.transition.photo.edit.PhotoEditCallback;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;
import com.rentanix.videomakerwithlyrics.photoeditor.PhotoEditorView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoEditor implements PhotoEditorListener {
    public final Context context;
    public final PhotoEditorView parentView;
    public final DrawingView drawingView;
    public final LayoutInflater layoutInflater;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final List<View> addedViews = new ArrayList<>();
    public final List<View> redoViews = new ArrayList<>();
    public final boolean pinchTextScalable;
    public final Typeface emojiTypeface;
    public TextCountListener listener;

    public PhotoEditor(Builder builder, Object unused) {
        this.context = builder.context;
        this.parentView = builder.parentView;
        this.drawingView = builder.parentView.getDrawingView();
        this.drawingView.listener = this;
        this.layoutInflater = LayoutInflater.from(builder.context);
        this.pinchTextScalable = builder.pinchTextScalable;
        this.emojiTypeface = builder.emojiTypeface;
    }

    public TextTouchListener newTouchListener() {
        return new TextTouchListener(this);
    }

    /**
     * A stroke was drawn or redone: the drawing layer counts as the newest added view, and it stays in redoViews once
     * for each undone stroke left (a new stroke drops them all).
     */
    @Override
    public void onDrawingChanged(DrawingView view) {
        int stale = Collections.frequency(redoViews, view) - view.undonePaths.size();
        for (int i = redoViews.size() - 1; i >= 0 && stale > 0; i--) {
            if (redoViews.get(i) == view) {
                redoViews.remove(i);
                stale--;
            }
        }
        addedViews.add(view);
        updateCount();
    }

    /** Takes an added view off the canvas, as its close button does; redo puts it back. */
    public void removeView(View view) {
        if (addedViews.remove(view)) {
            parentView.removeView(view);
            redoViews.add(view);
            updateCount();
        }
    }

    private void updateCount() {
        if (listener != null) {
            ((PhotoEdit) listener).addedViewCount = addedViews.size();
        }
    }

    /**
     * This stub draws and writes the picture on the calling thread, so the callback fires before
     * saveImage returns, whereas the library does the save asynchronously.
     */
    public void saveImage(String path, SaveOptions options, PhotoEditCallback callback) {
        if (options.saveEnabled) {
            for (View view : addedViews) {
                View close = view.findViewById(R.id.imgPhotoEditorClose);
                View border = view.findViewById(R.id.frmBorder);
                if (close != null) {
                    close.setVisibility(View.GONE);
                }
                if (border != null) {
                    border.setBackgroundResource(0);
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, parentView.getWidth()), Math.max(1, parentView.getHeight()),
                Bitmap.Config.ARGB_8888);
        parentView.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            callback.onFailure(e);
            return;
        }
        if (options.clearViewsAfterSave) {
            for (View view : addedViews) {
                if (view != drawingView) {
                    parentView.removeView(view);
                }
            }
            addedViews.clear();
            redoViews.clear();
            drawingView.drawnPaths.clear();
            drawingView.undonePaths.clear();
            drawingView.invalidate();
            updateCount();
        }
        callback.onSuccess(path);
    }

    public static class Builder {
        public final Context context;
        public final PhotoEditorView parentView;
        public boolean pinchTextScalable;
        public Typeface emojiTypeface;

        public Builder(Context context, PhotoEditorView parentView) {
            this.context = context;
            this.parentView = parentView;
        }
    }
}
