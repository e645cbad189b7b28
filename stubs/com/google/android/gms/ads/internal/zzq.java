/* Stand-in for the Google Mobile Ads internal accessor zzq: zzkw() gives the resolver of a per-ad-unit string,
   read from the app's stored ad settings (null when none is stored). */
package com.google.android.gms.ads.internal;

import android.content.Context;

public final class zzq {
    private static final zzq INSTANCE = new zzq();

    public static zzq zzkw() {
        return INSTANCE;
    }

    public String resolve(Context context, String adUnitId) {
        return context.getSharedPreferences("ad_unit_usages", Context.MODE_PRIVATE).getString(adUnitId, null);
    }
}
