/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the state an ad web view shares with its client. */
package app.ads.net;

public final class StateHolder {
    public AdWebViewClient view;
    public boolean allowSkip;
    public AdViewMonitor monitor;
    public AdsCallbackBase callback;
    public final EventHub eventHub = new EventHub();

    public static final class EventHub {
        public AdWebViewClient view;
    }
}
