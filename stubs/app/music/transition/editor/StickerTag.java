/* Stand-in for the photo-editor library's view type, kept as the tag of each added view. */
package app.music.transition.editor;

public enum StickerTag {
    TEXT, EMOJI, IMAGE
}
