package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.rentanix.videomakerwithlyrics.activities.SettingActivity;

/**
 * Fills the settings screen's ad area with the AdMob native ad that follows an Audience Network no fill.
 */
public class SettingNativeAdLoadedListener extends UnifiedAdAreaListener {
    public final SettingActivity activity;

    /**
     * context builds the ad views and layout receives them, exactly as in UnifiedAdAreaListener.
     */
    public SettingNativeAdLoadedListener(Context context, SettingActivity activity, RelativeLayout layout) {
        super(context, layout);
        this.activity = activity;
    }
}
