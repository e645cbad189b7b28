/* Stand-in for the ad SDK internal type of this name used by app.ads.net: a provider of one object. */
package app.ads.net;

public interface ObjectSource {
    Object get();
}
