/* Stand-in for Matisse's (com.zhihu:matisse) GlideEngine: loads the picker's thumbnails with Glide. */
package com.zhihu.matisse.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.Serializable;

public class GlideEngine implements Serializable {

    /**
     * This stub takes no placeholder argument, unlike Matisse's GlideEngine, which shows a
     * placeholder while loading.
     */
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().override(resize, resize).centerCrop())
                .into(imageView);
    }
}
