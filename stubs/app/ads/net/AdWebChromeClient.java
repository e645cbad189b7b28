/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the chrome client of an ad web view. */
package app.ads.net;

import android.webkit.WebChromeClient;

public final class AdWebChromeClient extends WebChromeClient {
    public final AdWebViewClient client;

    public AdWebChromeClient(AdWebViewClient client) {
        this.client = client;
    }
}
