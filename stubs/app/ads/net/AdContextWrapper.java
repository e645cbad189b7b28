/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the context an ad web view runs in. */
package app.ads.net;

import android.content.Context;
import android.content.ContextWrapper;

public final class AdContextWrapper extends ContextWrapper {
    public AdContextWrapper(Context base) {
        super(base);
    }
}
