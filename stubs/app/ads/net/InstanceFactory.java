/* Stand-in for the ad SDK internal type of this name used by app.ads.net: a provider of one instance. */
package app.ads.net;

public interface InstanceFactory {
    Object get();
}
