/* Stand-in for Matisse's (com.zhihu:matisse) SelectionCreator: gathers the picker's options and starts it for a result. */
package com.zhihu.matisse;

import android.content.Intent;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

public final class SelectionCreator {

    private final Matisse matisse;
    private final Intent intent;

    /**
     * Options go into Intent extras, with mime types as enum names, instead of into a shared
     * SelectionSpec as in Matisse.
     */
    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.intent = new Intent(matisse.activity, MatisseActivity.class);
        ArrayList<String> names = new ArrayList<>();
        for (MimeType type : mimeTypes) {
            names.add(type.name());
        }
        intent.putStringArrayListExtra(MatisseActivity.EXTRA_MIME_TYPES, names);
    }

    /** Only still images are listed, so this is always the case. */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        return this;
    }

    public SelectionCreator theme(int themeId) {
        intent.putExtra(MatisseActivity.EXTRA_THEME, themeId);
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        intent.putExtra(MatisseActivity.EXTRA_COUNTABLE, countable);
        return this;
    }

    /**
     * This stub accepts values below one, whereas Matisse throws IllegalArgumentException for
     * them.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        intent.putExtra(MatisseActivity.EXTRA_MAX, maxSelectable);
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        intent.putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation);
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        intent.putExtra(MatisseActivity.EXTRA_SCALE, scale);
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine engine) {
        intent.putExtra(MatisseActivity.EXTRA_ENGINE, engine);
        return this;
    }

    /** There is no full-screen preview here. */
    public SelectionCreator showPreview(boolean showPreview) {
        return this;
    }

    public void forResult(int requestCode) {
        matisse.activity.startActivityForResult(intent, requestCode);
    }
}
