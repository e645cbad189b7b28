package app.music.transition.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences of the rating dialog; RateDialog stores the "rated" flag through its editor.
 */
public class RatingPrefs {
    public static RatingPrefs instance;
    public final SharedPreferences.Editor editor;

    public RatingPrefs(Context context) {
        // Changes made through editor are saved only after apply or commit on it.
        this.editor = context.getSharedPreferences("rating", Context.MODE_PRIVATE).edit();
    }
}
