/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the ad source built from configuration, ads and clock. */
package app.ads.net;

public final class AdsSource {
    public final ConfigProvider config;
    public final AdsProvider ads;
    public final ClockProvider clock;

    public AdsSource(ConfigProvider config, AdsProvider ads, ClockProvider clock) {
        this.config = config;
        this.ads = ads;
        this.clock = clock;
    }
}
