/*
 * AdMob listener for the exit screen's fallback native ad. When loading fails, it sets the given
 * RelativeLayout's height to 0 and calls requestLayout, because changing LayoutParams alone does
 * not trigger a relayout; the error code is ignored.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.rentanix.videomakerwithlyrics.activities.exitactivity;

public class ExitAdFailureListener extends AdListener {

    public final exitactivity activity;
    public final RelativeLayout layout;

    public ExitAdFailureListener(exitactivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        layout.getLayoutParams().height = 0;
        layout.requestLayout();
    }
}
