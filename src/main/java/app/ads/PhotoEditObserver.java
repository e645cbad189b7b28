package app.ads;

import android.content.Intent;

import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

import app.music.transition.photo.edit.PhotoEditCallback;

/**
 * Told when the edited photo is saved: puts the saved file in place of the edited one and hands
 * the list back to SelectedPhoto under "AFTER" with result 115.
 */
public class PhotoEditObserver implements PhotoEditCallback {
    public final PhotoEdit activity;

    public PhotoEditObserver(PhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String imagePath) {
        this.activity.photoPaths.set(this.activity.photoPosition, imagePath);
        Intent intent = new Intent();
        intent.putStringArrayListExtra("AFTER", this.activity.photoPaths);
        this.activity.setResult(115, intent);
        this.activity.finish();
    }

    @Override
    public void onFailure(Exception exception) {
        exception.printStackTrace();
    }
}
