/*
 * Stacks the photo, the drawing layer and the later-added views in one RelativeLayout. Views added
 * later draw over earlier ones, so the order of the constructor's addView calls sets the layers.
 */
package com.rentanix.videomakerwithlyrics.photoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.music.transition.editor.DrawingView;

/**
 * The editor's canvas: the photo, with the drawing layer over it and the added views on top.
 */
public class PhotoEditorView extends RelativeLayout {
    public final ImageView source;
    public final DrawingView drawingView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.source = new ImageView(context);
        // FIT_CENTER shows the whole photo, centered, with its aspect ratio kept.
        this.source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.drawingView = new DrawingView(context);
        addView(this.source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the photo, so strokes draw on top of it.
        addView(this.drawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getSource() {
        return this.source;
    }

    public DrawingView getDrawingView() {
        return this.drawingView;
    }
}
