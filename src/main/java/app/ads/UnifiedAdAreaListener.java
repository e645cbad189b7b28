package app.ads;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows an AdMob native ad, loaded by a screen's fallback request, in that screen's ad area.
 */
public class UnifiedAdAreaListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Context context;
    public final RelativeLayout layout;

    /**
     * context creates the views for each loaded ad and layout is where they go.
     */
    public UnifiedAdAreaListener(Context context, RelativeLayout layout) {
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Each loaded ad appends one more headline view, and views from earlier loads stay in
        // layout.
        TextView headline = new TextView(context);
        headline.setText(unifiedNativeAd.getHeadline());
        layout.addView(headline);
    }
}
