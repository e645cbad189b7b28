/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the ad impression tracker. */
package app.ads.net;

public interface AdTracker {
}
