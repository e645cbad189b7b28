/* Stand-in for the photo-editor library's editor listener: the screen whose count of added views the editor keeps. */
package app.music.transition.editor;

public interface TextCountListener {
}
