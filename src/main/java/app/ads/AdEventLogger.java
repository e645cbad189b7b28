/*
 * Logs AdMob ad lifecycle events under tag "i----" and keeps an interstitial queued: each time an
 * ad closes, it asks AdManager to load a new interstitial with the context stored at construction.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

import app.adutils.AdManager;

public final class AdEventLogger extends AdListener {
    public final Context context;

    public AdEventLogger(Context context) {
        this.context = context;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.d("i----", "close");
        AdManager.loadInterstitial(this.context);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.d("i----", "faild---" + errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d("i----", "loaded");
    }

}
