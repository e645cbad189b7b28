/* Stand-in for Matisse's (com.zhihu:matisse) MimeType: the still-image types the picker can list, by file extension. */
package com.zhihu.matisse;

import java.util.Locale;

/**
 * Only still-image types, unlike Matisse, whose MimeType also lists video types.
 */
public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mimeTypeName;
    private final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    /** Whether the file name ends in one of this type's extensions. */
    public boolean checkType(String fileName) {
        String name = fileName.toLowerCase(Locale.US);
        for (String extension : extensions) {
            if (name.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
