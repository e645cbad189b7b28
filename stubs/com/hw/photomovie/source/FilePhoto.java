/* Stand-in for PhotoMovie's FilePhotoData: one photo file of the movie, decoded on demand. */
package com.hw.photomovie.source;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class FilePhoto {
    public static final int MAX_SIDE = 720;
    public final String path;
    public final int type;

    public FilePhoto(Context context, String path, int type) {
        this.path = path;
        this.type = type;
    }

    /** Decodes the file scaled down to at most MAX_SIDE pixels a side; null when it is not a readable picture. */
    public Bitmap decode() {
        if (!new File(path).canRead()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
