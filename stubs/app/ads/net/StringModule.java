/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the module that provides the ad unit string. */
package app.ads.net;

import android.content.Context;

public final class StringModule {
    public final Context context;
    public final AdConfig config;

    public StringModule(Context context, AdConfig config) {
        this.context = context;
        this.config = config;
    }
}
