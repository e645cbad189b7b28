package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.rentanix.videomakerwithlyrics.activities.PlayVideo;

/**
 * Fills the play video screen's ad area with the AdMob native ad that follows an Audience Network no fill.
 */
public class PlayVideoNativeAdLoadedListener extends UnifiedAdAreaListener {
    public final PlayVideo activity;

    /**
     * context builds the ad views and layout receives them, as in UnifiedAdAreaListener.
     */
    public PlayVideoNativeAdLoadedListener(Context context, PlayVideo activity, RelativeLayout layout) {
        super(context, layout);
        this.activity = activity;
    }
}
