/* Stand-in for the ad SDK internal type of this name used by app.ads.net: a reward granted by an ad. */
package app.ads.net;

public final class RewardInfo {
}
