package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.rentanix.videomakerwithlyrics.activities.HomeActivity;

/**
 * Fills the home screen's ad area with the AdMob native ad that follows an Audience Network no fill.
 */
public class HomeUnifiedAdLoadedListener extends UnifiedAdAreaListener {
    public final HomeActivity activity;

    /**
     * context builds the ad views and layout receives them, as in UnifiedAdAreaListener.
     */
    public HomeUnifiedAdLoadedListener(Context context, HomeActivity activity, RelativeLayout layout) {
        super(context, layout);
        this.activity = activity;
    }
}
