/* Stand-in for the ad SDK internal type of this name used by app.ads.net: a reward wrapped for the reward manager. */
package app.ads.net;

public final class RewardEvent {
    public final RewardInfo reward;

    public RewardEvent(RewardInfo reward) {
        this.reward = reward;
    }
}
