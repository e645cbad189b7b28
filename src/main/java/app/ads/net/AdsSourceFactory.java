/*
 * Creates a new AdsSource on every get() call from the current values of three instance sources.
 */
package app.ads.net;

public final class AdsSourceFactory implements InstanceFactory {
    public final InstanceSource<ConfigProvider> configSource;
    public final InstanceSource<AdsProvider> adsSource;
    public final InstanceSource<ClockProvider> clockSource;

    public AdsSourceFactory(InstanceSource<ConfigProvider> configSource, InstanceSource<AdsProvider> adsSource,
                            InstanceSource<ClockProvider> clockSource) {
        this.configSource = configSource;
        this.adsSource = adsSource;
        this.clockSource = clockSource;
    }

    @Override
    public final Object get() {
        // The sources are queried in the order config, ads, clock on every call, and nothing is
        // cached here.
        return new AdsSource(
                this.configSource.get(),
                this.adsSource.get(),
                this.clockSource.get());
    }
}
