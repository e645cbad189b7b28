/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the source of ad web clients. */
package app.ads.net;

public interface WebClientFactory {
}
