/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the opaque wrapper handed to ad callbacks. */
package app.ads.wrapper;

public interface WrappedObject {
}
