package app.adutils;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.rentanix.videomakerwithlyrics.activities.SplashActivity;

import app.ads.AdEventLogger;

/**
 * Holds the app's two interstitials: the Audience Network one that SplashActivity creates and
 * HomeActivity shows, and the AdMob one that AdEventLogger reloads after each close.
 */
public final class AdManager {
    /**
     * The Audience Network interstitial is assigned outside this class; nothing here sets it.
     */
    public static InterstitialAd interstitialAd;
    public static com.google.android.gms.ads.InterstitialAd admobInterstitial;

    public static void init(Context context) {
        // Runs on every loadAds call, the exit screen's included.
        MobileAds.initialize(context);
    }

    public static void loadAds(Context context) {
        init(context);
        // A loaded ad is kept for its show; otherwise a new one is requested.
        if (admobInterstitial == null || !admobInterstitial.isLoaded()) {
            loadInterstitial(context);
        }
    }

    /**
     * The exit screen shares the one AdMob interstitial used everywhere else.
     */
    public static void loadExitAds(Context context) {
        loadAds(context);
    }

    /**
     * Replaces any earlier AdMob interstitial, loaded or not, with a fresh request whose events go
     * to AdEventLogger.
     */
    public static void loadInterstitial(Context context) {
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobInterstitial.setAdUnitId(SplashActivity.googleInterstitialId);
        admobInterstitial.setAdListener(new AdEventLogger(context));
        admobInterstitial.loadAd(new AdRequest.Builder().build());
    }
}
