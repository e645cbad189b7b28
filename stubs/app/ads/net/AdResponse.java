/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the future an ad request completes with. */
package app.ads.net;

import java.util.concurrent.CompletableFuture;

public final class AdResponse extends CompletableFuture<Object> {
}
