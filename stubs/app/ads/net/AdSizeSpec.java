/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the size of an ad. */
package app.ads.net;

public final class AdSizeSpec {
}
