/* Stand-in for the photo-editor library's brush change listener: told when the drawing layer gains a stroke. */
package app.music.transition.editor;

public interface PhotoEditorListener {
    void onDrawingChanged(DrawingView drawingView);
}
