/* Stand-in for the ad SDK internal type of this name used by app.ads.net: a rewarded video listener. */
package app.ads.net;

public interface RewardedVideoListener {
    void onAdLeftApplication();

    void onRewardedVideoCompleted();
}
