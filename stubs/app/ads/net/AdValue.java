/* Stand-in for the ad SDK internal type of this name used by app.ads.net: a provided ad value. */
package app.ads.net;

public final class AdValue {
}
