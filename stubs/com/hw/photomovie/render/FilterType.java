/* Stand-in for PhotoMovie's filter list (FilterType with its GL shaders): each filter is a colour matrix. */
package com.hw.photomovie.render;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Only NONE gives a null filter; SEPIA desaturates first and then scales red, green and blue by 1,
 * 0.9 and 0.7.
 */
public enum FilterType {
    NONE("None"), GRAY("Gray"), SEPIA("Sepia"), INVERT("Invert"), WARM("Warm"), COOL("Cool");

    public final String label;

    FilterType(String label) {
        this.label = label;
    }

    /** The colour filter drawing applies; null for NONE. */
    public ColorFilter colorFilter() {
        ColorMatrix matrix = new ColorMatrix();
        switch (this) {
            case GRAY:
                matrix.setSaturation(0f);
                break;
            case SEPIA:
                matrix.setSaturation(0f);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1f, 0.9f, 0.7f, 1f);
                matrix.postConcat(tint);
                break;
            case INVERT:
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case WARM:
                matrix.setScale(1.15f, 1f, 0.8f, 1f);
                break;
            case COOL:
                matrix.setScale(0.8f, 1f, 1.15f, 1f);
                break;
            default:
                return null;
        }
        return new ColorMatrixColorFilter(matrix);
    }
}
