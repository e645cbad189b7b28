/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the clock. */
package app.ads.net;

public interface ClockProvider {
}
