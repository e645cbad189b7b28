package app.ads;

import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

import app.music.transition.photo.edit.PhotoEditCallback;

/**
 * Holds the photo edit activity; it adds no behaviour.
 */
public class PhotoEditObserver implements PhotoEditCallback {
    public final PhotoEdit activity;

    public PhotoEditObserver(PhotoEdit activity) {
        this.activity = activity;
    }
}
