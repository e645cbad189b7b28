/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the builder of ad requests. */
package app.ads.net;

public interface RequestFactory {
}
