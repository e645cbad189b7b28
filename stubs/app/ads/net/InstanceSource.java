/* Stand-in for the ad SDK internal type of this name used by app.ads.net: a typed provider. */
package app.ads.net;

public interface InstanceSource<T> {
    T get();
}
