/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the client of an ad web view; it sets itself on the view. */
package app.ads.net;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

public final class AdWebViewClient extends WebViewClient {
    public final AdWebView webView;

    public AdWebViewClient(AdWebView webView) {
        this.webView = webView;
        webView.setWebViewClient(this);
    }

    public WebSettings getWebViewSettings() {
        return this.webView.getSettings();
    }

    public Context getContext() {
        return this.webView.getContext();
    }
}
