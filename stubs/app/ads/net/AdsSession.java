/* Stand-in for the ad SDK internal type of this name used by app.ads.net: an ad loading session. */
package app.ads.net;

public final class AdsSession {
    public final PendingRequests pendingRequests = new PendingRequests();
}
