/*
 * Nine transition kinds; ordinal() follows the written order, from RANDOM at 0 to TEST at 8.
 */
package app.music.transition;

public enum TransitionType {
    RANDOM, THAW, SCALE, SCALE_TRANS, WINDOW,
    HORIZONTAL_TRANS, VERTICAL_TRANS, GRADIENT, TEST
}
