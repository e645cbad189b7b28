/* Stand-in for the photo-editor library's SaveSettings: whether to hide the edit frames and clear the views. */
package app.music.transition.editor;

public class SaveOptions {
    public final boolean saveEnabled;
    public final boolean clearViewsAfterSave;

    public SaveOptions(Builder builder, Object unused) {
        this.saveEnabled = builder.saveEnabled;
        this.clearViewsAfterSave = builder.clearViewsAfterSave;
    }

    public static class Builder {
        public boolean saveEnabled;
        public boolean clearViewsAfterSave;
    }
}
