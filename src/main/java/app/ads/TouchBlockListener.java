/*
 * Because onTouch returns true, Android treats each touch as handled, so the view's own
 * onTouchEvent, including its click and long-click handling, is skipped.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;

// Consumes every touch event it receives.
public class TouchBlockListener implements View.OnTouchListener {
    public final MovieCreateActivity activity;

    public TouchBlockListener(MovieCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
