/* Stand-in for the photo-editor library's save listener (OnSaveListener): told where the saved picture went. */
package app.music.transition.photo.edit;

public interface PhotoEditCallback {
    void onSuccess(String imagePath);

    void onFailure(Exception exception);
}
