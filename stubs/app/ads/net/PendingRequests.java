/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the requests an ad session has sent, newest first. */
package app.ads.net;

import java.util.ArrayDeque;

public final class PendingRequests {
    public final ArrayDeque<AdResponse> requests = new ArrayDeque<>();
}
