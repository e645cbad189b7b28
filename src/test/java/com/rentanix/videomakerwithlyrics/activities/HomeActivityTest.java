/*
 * Tests the home screen: its buttons and their tap throttle, and the permission dialog after a
 * permanent storage denial. It also checks the loading dialog before a loaded interstitial, the
 * native ad area collapsing on no fill, and the offline layout. A static interstitial on AdManager
 * is cleared before each test. start() builds the activity and advances the clock one second so
 * the first tap is accepted. tap() clicks a view, idles, and returns the next intent the
 * application started, or null.
 */
package com.rentanix.videomakerwithlyrics.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;
import com.karumi.dexter.DexterActivity;
import com.rentanix.videomakerwithlyrics.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.adutils.AdManager;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noLoadedInterstitial() {
        // AdManager.interstitialAd is static, so it is reset before each test. Only the test that
        // needs a loaded ad sets one.
        AdManager.interstitialAd = null;
    }

    private HomeActivity start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Taps are accepted once a second has passed since the last (at first since boot).
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return home;
    }

    private Intent tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String name(Intent intent) {
        // Returns null for a null intent, so a tap that started nothing can be asserted with
        // assertNull.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void buttonsOpenTheirScreens() {
        // With storage already granted, create_new opens SelectedPhoto directly instead of the
        // Dexter permission screen.
        shadowOf(app).grantPermissions(SplashActivityTest.STORAGE);
        HomeActivity home = start();
        assertEquals(SelectedPhoto.class.getName(), name(tap(home, R.id.create_new)));
        // A second create_new tap 900 ms later starts nothing, while the other buttons tapped
        // right after still open their screens.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(tap(home, R.id.create_new));
        assertEquals(SettingActivity.class.getName(), name(tap(home, R.id.more)));
        assertEquals(CreationActivity.class.getName(), name(tap(home, R.id.my_creation)));
        home.onBackPressed();
        assertEquals(exitactivity.class.getName(), name(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void permanentDenialOffersAppSettings() {
        HomeActivity home = start();
        Intent ask = tap(home, R.id.create_new);
        assertEquals(DexterActivity.class.getName(), name(ask));
        // The permission screen is built from the intent the tap sent. Both requested permissions
        // are then reported as -1, which is PackageManager.PERMISSION_DENIED.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, ask).setup().get();
        dexter.onRequestPermissionsResult(42, SplashActivityTest.STORAGE, new int[]{-1, -1});
        shadowOf(getMainLooper()).idle();
        // Intents started up to here are dropped; the settings intent is read from the home
        // activity's own for-result queue.
        shadowOf(app).clearNextStartedActivities();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // The positive button starts the app-details settings screen for this package, with a
        // package: data Uri, and dismisses the dialog.
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadedInterstitialShowsAfterLoadingDialog() {
        // A one-element array lets the anonymous subclass record the call, since it can only
        // capture effectively final locals.
        final boolean[] shown = {false};
        AdManager.interstitialAd = new InterstitialAd(app, "placement") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public boolean show() {
                shown[0] = true;
                return true;
            }
        };
        // With a loaded interstitial, building the home screen shows the "Ads is Loading" progress
        // dialog at once.
        Robolectric.buildActivity(HomeActivity.class).setup();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Ads is Loading", shadowOf(dialog).getTitle().toString());
        assertTrue(dialog.isShowing());
        // After 2000 ms of main-looper time the dialog is gone and show has been called on the
        // interstitial.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(dialog.isShowing());
        assertTrue(shown[0]);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void noFillSizesThenCollapsesAdArea() {
        HomeActivity home = start();
        assertEquals(View.GONE, home.nativeAdLayout.getVisibility());
        // Height 1920 px: the AdMob fallback area is sized 30 + 2 * 480 before its own no fill.
        assertEquals(990, HomeActivity.adAreaHeight);
        RelativeLayout area = home.findViewById(R.id.adsetting);
        assertEquals(0, area.getLayoutParams().height);
    }

    @Test
    public void offlineShowsStaticBlockAndHidesAdArea() {
        // Setting the active network to null before start makes the screen open in its offline
        // state.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        HomeActivity home = start();
        assertEquals(View.VISIBLE, home.findViewById(R.id.img).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.adsetting).getVisibility());
        // Offline, the static image block shows, the ad area hides, and no native ad object is
        // created.
        assertNull(home.nativeAd);
    }
}
