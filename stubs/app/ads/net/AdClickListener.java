/* Stand-in for the ad SDK internal type of this name used by app.ads.net: a listener for ad clicks. */
package app.ads.net;

public interface AdClickListener {
    void onAdClicked();
}
