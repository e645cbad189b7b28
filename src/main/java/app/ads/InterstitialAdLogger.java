/*
 * Facebook interstitial listener that only writes log lines under tag "f--": load, click and
 * impression at debug level, and failure, display and dismissal at error level.
 */
package app.ads;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdLogger implements InterstitialAdListener {
    @Override
    public void onAdClicked(Ad ad) {
        Log.d("f--", "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("f--", "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // getErrorMessage is called on adError directly, so this callback relies on a non-null
        // error.
        Log.e("f--", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("f--", "Interstitial ad dismissed.");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("f--", "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("f--", "Interstitial ad impression logged!");
    }
}
