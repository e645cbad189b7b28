package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import com.rentanix.videomakerwithlyrics.activities.exitactivity;

/**
 * Fills the exit screen's ad area with the AdMob native ad that follows an Audience Network no fill.
 */
public class ExitUnifiedAdLoadedListener extends UnifiedAdAreaListener {
    public final exitactivity activity;

    /**
     * context builds the ad views and layout receives them, as in UnifiedAdAreaListener.
     */
    public ExitUnifiedAdLoadedListener(Context context, exitactivity activity, RelativeLayout layout) {
        super(context, layout);
        this.activity = activity;
    }
}
