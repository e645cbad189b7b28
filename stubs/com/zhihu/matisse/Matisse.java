/* Stand-in for Matisse's (com.zhihu:matisse) entry point: from(activity).choose(types, ...) starts a selection. */
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public final class Matisse {

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * The mediaTypeExclusive argument is ignored in this stub, whereas Matisse records it for the
     * picker.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes);
    }
}
