/*
 * AdMob listener for the home screen's fallback native ad. When loading fails, it sets the given
 * RelativeLayout's height to 0 and calls requestLayout so the empty slot takes no space; the error
 * code is not used.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;

public class HomeAdFailureListener extends AdListener {
    public final HomeActivity activity;
    public final RelativeLayout layout;

    public HomeAdFailureListener(HomeActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        layout.getLayoutParams().height = 0;
        layout.requestLayout();
    }
}
