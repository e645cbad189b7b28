/*
 * Measures itself so that width and height keep the set ratio, then measures the children with
 * both sides exact; setRatio changes the basis and ratio and asks for a new layout.
 */
package com.rentanix.videomakerwithlyrics.view.radioview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.maker.studio.util.ratio.RatioBasis;

/**
 * A FrameLayout sized to a width:height ratio, e.g. 16:9.
 */
public class RatioFrameLayout extends FrameLayout {
    /**
     * These fields are public, but assigning them directly does not call requestLayout; only
     * setRatio does.
     */
    public RatioBasis basis = RatioBasis.FIT;
    public float ratioWidth = 1f;
    public float ratioHeight = 1f;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(RatioBasis basis, float ratioWidth, float ratioHeight) {
        this.basis = basis;
        this.ratioWidth = ratioWidth;
        this.ratioHeight = ratioHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: a width of 1080 at 16:9 gives 1080 * 9 / 16 = 607.5, which rounds to 608.
        int heightForWidth = Math.round(width * ratioHeight / ratioWidth);
        // FIT keeps the width unless the height would not fit (an unbounded height always fits).
        if (basis == RatioBasis.WIDTH || (basis == RatioBasis.FIT
                && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || heightForWidth <= height))) {
            height = heightForWidth;
        } else {
            // Here the height is kept and the width follows it, e.g. FIT with width 1080, height
            // 500 and 16:9: 608 is more than 500, so the width becomes round(500 * 16 / 9) = 889.
            width = Math.round(height * ratioWidth / ratioHeight);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
