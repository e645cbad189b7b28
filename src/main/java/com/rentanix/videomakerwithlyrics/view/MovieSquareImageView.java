package com.rentanix.videomakerwithlyrics.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view as high as it is wide, for the photo thumbnails.
 */
public class MovieSquareImageView extends AppCompatImageView {

    public MovieSquareImageView(Context context) {
        super(context);
    }

    public MovieSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as both specs makes the measured height equal the width, whatever
        // height the parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
