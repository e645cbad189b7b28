/*
 * AdMob listener for the PlayVideo screen's native ad slot. When loading fails, it sets the given
 * RelativeLayout's height to 0 and requests a relayout, so no blank gap remains; the error code is
 * ignored.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.rentanix.videomakerwithlyrics.activities.PlayVideo;

public class PlayVideoAdFailureListener extends AdListener {
    public final PlayVideo activity;
    public final RelativeLayout layout;

    public PlayVideoAdFailureListener(PlayVideo activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        layout.getLayoutParams().height = 0;
        layout.requestLayout();
    }
}
