package app.ads;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.rentanix.videomakerwithlyrics.activities.PlayVideo;

/**
 * Collapses the play video ad area when the fallback AdMob ad also fails.
 */
public class PlayVideoBannerAdListener extends AdListener {
    public final PlayVideo activity;
    public final RelativeLayout layout;

    public PlayVideoBannerAdListener(PlayVideo activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        layout.getLayoutParams().height = 0;
        layout.requestLayout();
    }
}
