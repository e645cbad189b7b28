/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the web settings of a context. */
package app.ads.net;

import android.content.Context;

public final class WebSettingsHolder {
    public final Context context;

    public WebSettingsHolder(Context context) {
        this.context = context;
    }
}
