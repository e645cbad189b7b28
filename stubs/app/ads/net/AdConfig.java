/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the configuration of an ad unit. */
package app.ads.net;

public final class AdConfig {
    public String adUnitId;
}
