/* Stand-in for the ad SDK internal type of this name used by app.ads.net: an ad loading failure. */
package app.ads.net;

public final class AdException extends Exception {
    public AdException(String message) {
        super(message);
    }
}
