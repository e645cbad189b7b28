/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the monitor of an ad web view. */
package app.ads.net;

import android.webkit.WebSettings;

public final class AdViewMonitor {
    public final AdWebViewClient client;
    public final WebSettings settings;
    public final WebSettingsHolder settingsHolder;

    public AdViewMonitor(AdWebViewClient client, WebSettings settings, WebSettingsHolder settingsHolder) {
        this.client = client;
        this.settings = settings;
        this.settingsHolder = settingsHolder;
    }
}
