/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the receiver of rewards and video starts. */
package app.ads.net;

public interface RewardManager {
    void dispatch(RewardEvent event);

    void onVideoStarted();
}
