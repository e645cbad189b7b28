/*
 * Builds a new ad web view stack on each get() call from the settings stored at construction.
 * get() creates a fresh StateHolder and an AdWebView, wraps the view in an AdWebViewClient, and
 * attaches a chrome client and an AdViewMonitor. It then fills the holder's fields with the
 * client, the skip flag and the monitor, and returns the client. The holder is passed into
 * AdWebView before these fields are assigned, so they are only populated once the view and its
 * wrappers exist.
 */
package app.ads.net;

import android.content.Context;

import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzi;

public final class AdWebViewFactory implements ObjectSource {
    public final Context context;
    public final AdConfig adConfig;
    public final String baseUrl;
    public final boolean allowPopups;
    public final boolean allowSkip;
    public final RequestFactory requestFactory;
    public final AdEventListener adEventListener;
    public final AdSizeSpec adSize;
    public final zzi adsService;
    public final zza adsCallback;
    public final WebClientFactory webClientFactory;
    public final AdTracker adTracker;
    public final boolean isRewarded;

    /**
     * All thirteen arguments are stored unchanged. allowSkip is the only one not passed to
     * AdWebView; it goes to the holder instead.
     */
    public AdWebViewFactory(
            Context context,
            AdConfig adConfig,
            String baseUrl,
            boolean allowPopups,
            boolean allowSkip,
            RequestFactory requestFactory,
            AdEventListener adEventListener,
            AdSizeSpec adSizeSpec,
            zzi adsService,
            zza adsCallback,
            WebClientFactory webClientFactory,
            AdTracker adTracker,
            boolean isRewarded) {
        this.context = context;
        this.adConfig = adConfig;
        this.baseUrl = baseUrl;
        this.allowPopups = allowPopups;
        this.allowSkip = allowSkip;
        this.requestFactory = requestFactory;
        this.adEventListener = adEventListener;
        this.adSize = adSizeSpec;
        this.adsService = adsService;
        this.adsCallback = adsCallback;
        this.webClientFactory = webClientFactory;
        this.adTracker = adTracker;
        this.isRewarded = isRewarded;
    }

    @Override
    public final Object get() {
        StateHolder holder = new StateHolder();
        // Each view gets its own AdContextWrapper around the stored context rather than the
        // context itself.
        AdWebView webView = new AdWebView(new AdContextWrapper(this.context),
                holder,
                this.adConfig,
                this.baseUrl,
                this.allowPopups,
                this.requestFactory,
                this.adEventListener,
                this.adSize,
                this.adsService,
                this.adsCallback,
                this.webClientFactory,
                this.adTracker,
                this.isRewarded);
        AdWebViewClient wvClient = new AdWebViewClient(webView);
        webView.setWebChromeClient(new AdWebChromeClient(wvClient));
        // The monitor reads the client's own web settings and a WebSettingsHolder built over the
        // client's context, so it must be created after the client.
        AdViewMonitor monitor = new AdViewMonitor(wvClient, wvClient.getWebViewSettings(),
                new WebSettingsHolder(wvClient.getContext()));
        // holder.view and eventHub.view both point at the same client, and callback is cleared
        // explicitly. The caller receives the client rather than the inner AdWebView.
        holder.view = wvClient;
        holder.allowSkip = this.allowSkip;
        holder.monitor = monitor;
        holder.callback = null;
        holder.eventHub.view = wvClient;
        return wvClient;
    }
}
