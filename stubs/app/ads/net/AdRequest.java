/* Stand-in for the ad SDK internal type of this name used by app.ads.net: an ad request. */
package app.ads.net;

public final class AdRequest {
}
