/* Stand-in for PhotoMovie's GLTextureView: no GL surface, a plain ImageView that the preview renderer
   (com.hw.photomovie.render.TextureMovieRenderer) draws the current photo into. */
package com.hw.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GLTextureView extends ImageView {

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
