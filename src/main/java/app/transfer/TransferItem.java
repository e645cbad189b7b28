package app.transfer;

import app.music.transition.TransitionType;

/**
 * One transition choice: its icon, label and the transition it applies.
 */
public class TransferItem {
    /**
     * Drawable resource id of the icon shown beside label.
     */
    public final int iconRes;
    public final String label;
    public final TransitionType transition;

    public TransferItem(int iconRes, String label, TransitionType transition) {
        this.iconRes = iconRes;
        this.label = label;
        this.transition = transition;
    }
}
