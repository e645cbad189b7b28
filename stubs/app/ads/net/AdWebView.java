/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the web view that shows an ad; it keeps the state holder it shares with its client. */
package app.ads.net;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzi;

public final class AdWebView extends WebView {
    public final StateHolder holder;

    public AdWebView(Context context, StateHolder holder, AdConfig adConfig, String baseUrl, boolean allowPopups,
                     RequestFactory requestFactory, AdEventListener adEventListener, AdSizeSpec adSize, zzi adsService,
                     zza adsCallback, WebClientFactory webClientFactory, AdTracker adTracker, boolean isRewarded) {
        super(context);
        this.holder = holder;
    }
}
