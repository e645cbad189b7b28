/*
 * Robolectric tests that drive SplashActivity by advancing the main looper's clock and then
 * reading what it starts, toasts and logs. With storage permission granted, it opens HomeActivity
 * between 3.4 and 3.5 seconds in and then finishes. A successful remote-config fetch copies ad
 * unit ids into SplashActivity's static fields and creates AdManager's interstitials, while a
 * failed fetch leaves them as they were. Without permission, a start button appears, and a tap
 * goes through Dexter's permission activity, whose grant opens Home. The ids,
 * AdManager.interstitialAd and FirebaseRemoteConfig.fetchError are static, so the tests that
 * assert on them set them before building the activity.
 */
package com.rentanix.videomakerwithlyrics.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.karumi.dexter.DexterActivity;
import com.rentanix.videomakerwithlyrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.adutils.AdManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Both storage permissions are granted together, and the Dexter test passes them in this order
     * with one grant result per entry.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns true when any line logged under tag contains text as a substring; a tag with no logs
     * gives false.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withStoragePermissionOpensHomeAfterDelay() {
        shadowOf(app).grantPermissions(STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling 3400 ms and then 100 more pins the launch delay to after 3400 ms and no later
        // than 3500 ms. The null check proves nothing started early.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3400));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each launch can be read only
        // once.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(home.findViewById(R.id.create_new).isShown());
        assertTrue(home.findViewById(R.id.my_creation).isShown());
        assertTrue(home.findViewById(R.id.more).isShown());
    }

    @Test
    public void fetchReplacesAdIdsAndStartsAds() {
        Map<String, Object> values = new HashMap<>();
        values.put("google_native", "native-unit");
        values.put("fb_intertitial", "fb-interstitial");
        // Keys are spelled as the activity reads them, including fb_intertitial, so a different
        // spelling would leave that id unset by the fetch.
        FirebaseRemoteConfig.getInstance().setDefaults(values);
        // Cleared so the assertNotNull below proves this launch created the interstitial, not an
        // earlier test.
        AdManager.interstitialAd = null;

        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(getMainLooper()).idle();

        assertEquals("Fetch Succeeded", ShadowToast.getTextOfLatestToast());
        assertEquals("native-unit", SplashActivity.googleNativeId);
        assertEquals("fb-interstitial", SplashActivity.fbInterstitialId);
        // A key the config holds no value for reads as "".
        assertEquals("", SplashActivity.fbNativeHomeId);
        assertNotNull(AdManager.admobInterstitial);
        assertNotNull(AdManager.interstitialAd);
        // The interstitial was loaded with InterstitialAdLogger, which logs the stand-in's no fill.
        assertTrue(logged("f--", "Interstitial ad failed to load: No fill"));
        // Play Core has no store here: the module request fails into SplitInstallFailureListener.
        assertTrue(logged("@@", "splitInstallManager onFailure"));
    }

    @Test
    public void fetchFailureKeepsAdIdsAndLoadsNothing() {
        // A marker value that a failed fetch must leave unchanged.
        SplashActivity.googleNativeId = "built-in";
        AdManager.interstitialAd = null;
        // This field is static, so it is cleared in finally even if setup throws; otherwise every
        // later fetch in the same run would fail.
        FirebaseRemoteConfig.fetchError = new Exception("no server");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            shadowOf(getMainLooper()).idle();
        } finally {
            FirebaseRemoteConfig.fetchError = null;
        }
        assertEquals("Fetch Failed", ShadowToast.getTextOfLatestToast());
        assertEquals("built-in", SplashActivity.googleNativeId);
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void withoutPermissionTapAsksThroughDexterAndGrantOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No permission was granted here, so at the same 3500 ms point the start button shows
        // instead of Home opening.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3500));
        View start = splash.findViewById(R.id.start);
        assertEquals(View.VISIBLE, start.getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        start.performClick();
        shadowOf(getMainLooper()).idle();
        // Taken from the application's queue, where the Dexter request lands, not from the splash
        // activity's queue.
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), ask.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        shadowOf(app).grantPermissions(STORAGE);
        // Grant results of 0 equal PackageManager.PERMISSION_GRANTED, one per permission. The
        // shadow grant just before keeps later permission checks consistent with that answer.
        dexter.onRequestPermissionsResult(42, STORAGE, new int[]{0, 0});
        shadowOf(getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
