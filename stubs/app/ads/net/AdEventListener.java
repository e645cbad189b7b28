/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the listener of ad web view events. */
package app.ads.net;

public interface AdEventListener {
}
