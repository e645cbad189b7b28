/*
 * Clips everything the children draw to a rounded rectangle with 8 dp corners; onSizeChanged
 * rebuilds the outline for each new size, and dispatchDraw applies it around the children's
 * drawing.
 */
package com.rentanix.videomakerwithlyrics.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that clips its children to a rectangle with rounded corners.
 */
public class RoundRectMovieView extends FrameLayout {

    private final Path clip = new Path();
    private final float radius;

    public RoundRectMovieView(Context context) {
        this(context, null);
    }

    public RoundRectMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 8 dp radius is converted to pixels with the screen density, e.g. 16 px on a
        // density-2 screen.
        this.radius = 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resetting first keeps the outline for the old size from staying in the path next to the
        // new one.
        this.clip.reset();
        this.clip.addRoundRect(new RectF(0, 0, w, h), this.radius, this.radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Saving before clipping and restoring to that count afterwards keeps the clip from
        // affecting whatever the parent draws after this view.
        int save = canvas.save();
        canvas.clipPath(this.clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
