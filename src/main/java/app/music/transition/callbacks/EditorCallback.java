package app.music.transition.callbacks;

/**
 * The screen that TextEditFragment styles the selected text of.
 */
public interface EditorCallback {
}
