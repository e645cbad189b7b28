/* Stand-in for the ad SDK's future helpers used by app.ads.net: an already completed future. */
package app.ads.util;

import app.ads.net.AdResponse;

public final class FutureUtils {
    public static AdResponse completed(Object value) {
        AdResponse future = new AdResponse();
        future.complete(value);
        return future;
    }
}
