/*
 * Shows the splash layout, initializes the two ad SDKs and, after a 3.5 second delay, either opens
 * HomeActivity when both storage permissions are granted or shows a start layout whose tap asks
 * for them. While that delay runs, it asks for the on-demand "photoeditor" module if it is not
 * installed, and it fetches remote config. A successful fetch overwrites the static ad unit ids,
 * which other activities read through this class, and only then loads the ads. Any reader of those
 * ids before the fetch completes, or after it fails, gets the defaults assigned here.
 */
package com.rentanix.videomakerwithlyrics.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.ads.BaseAppCompatActivity;
import app.ads.InterstitialAdLogger;
import app.ads.SplashPermissionErrorListener;
import app.ads.SplashPermissionListener;
import app.ads.SplitInstallFailureListener;
import app.ads.SplitInstallSuccessListener;
import app.adutils.AdManager;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.karumi.dexter.Dexter;
import com.rentanix.videomakerwithlyrics.R;

public class SplashActivity extends BaseAppCompatActivity {

    /**
     * Assigned in onCreate before the fetch starts, and read again inside the completion callback
     * to get the fetched values.
     */
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Set to true only in the successful fetch callback, so it stays false after a failed fetch.
     */
    public boolean fetchSucceeded;
    /**
     * Hidden until the delayed check finds a permission missing, then used as the tap target that
     * requests permissions.
     */
    public LinearLayout startLayout;
    /**
     * Static ad unit ids shared with other activities. They keep these defaults until a successful
     * fetch in onCreate replaces them.
     */
    public static String googleInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String googleNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String googleNativeHomeId = "ca-app-pub-3940256099942544/2247696110";
    public static String googleNativeBannerId = "ca-app-pub-3940256099942544/2247696110";
    public static String googleBannerId = "ca-app-pub-3940256099942544/2247696110";
    /**
     * Audience Network placement ids, replaced under the same rule as the ids above.
     */
    public static String fbInterstitialId = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String fbNativeId = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String fbNativeHomeId = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String fbNativeBannerId = "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";

    public class PreloadTask extends AsyncTask<Void, Void, Void> {
        PreloadTask() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_splash);
        startLayout = findViewById( R.id.start);
        // Both SDKs are initialized here, before the fetch callback can call AdManager.loadAds or
        // build the interstitial.
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        new PreloadTask().execute(new Void[0]);
        // The decision waits 3500 ms and runs on this thread's looper, so the permission state is
        // read after the delay rather than at creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have left the splash screen with back before the delay ended.
                if (SplashActivity.this.isDestroyed()) {
                    return;
                }
                // With both permissions granted it goes to HomeActivity; with either one denied it
                // reveals the start layout instead.
                if (SplashActivity.hasStoragePermissions(SplashActivity.this)) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    // Finishing keeps the splash out of the back stack, so back from HomeActivity
                    // does not return here.
                    SplashActivity.this.finish();
                } else {
                    startLayout.setVisibility(View.VISIBLE);
                    // Every tap starts a new permission request, and the outcome is handled by the
                    // listeners passed in requestStoragePermissions.
                    startLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            requestStoragePermissions(SplashActivity.this);
                        }
                    });
                }
            }
        }, 3500);
        // Install the on-demand "photoeditor" module when it is not present yet
        final SplitInstallManager splitInstallManager = SplitInstallManagerFactory.create(getApplicationContext());
        // The install request is sent only when the module is absent. The success and failure
        // listeners both receive this activity.
        if (!splitInstallManager.getInstalledModules().contains("photoeditor")) {
            SplitInstallRequest.Builder splitInstallRequestBuilder = SplitInstallRequest.newBuilder();
            splitInstallRequestBuilder.addModule(("photoeditor"));
            splitInstallManager.startInstall(splitInstallRequestBuilder.build())
                    .addOnSuccessListener(new SplitInstallSuccessListener(this))
                    .addOnFailureListener(new SplitInstallFailureListener(this));
        } else {
            Log.d("@@", "splitInstallManager installed ");
        }
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of 0 means a cached result never stops a fetch, so each launch
        // asks the server again.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
        // The fetch runs alongside the splash delay. Because the listener is scoped to this
        // activity, it is removed once the activity stops, so a fetch that finishes after the
        // hand-off to HomeActivity leaves the default ids in place.
        Task<Void> fetchTask = remoteConfig.fetch();
        // Remote config values replace the default ad unit ids
        fetchTask.addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    // Activation must come before the getString calls, otherwise they would still
                    // return the previously active values.
                    remoteConfig.activateFetched();
                    Toast.makeText(SplashActivity.this, "Fetch Succeeded",
                            Toast.LENGTH_SHORT).show();

                    fetchSucceeded = true;
                    if (fetchSucceeded) {
                        // The keys are read exactly as spelled here, so they must match the keys
                        // defined in the remote config.
                        googleInterstitialId = "" + remoteConfig.getString("google_intrestial");
                        Log.e("fi----", "google_intrestial---" + remoteConfig.getString("google_intrestial"));

                        googleNativeId = "" + remoteConfig.getString("google_native");
                        Log.e("fi----", "google_native---" + remoteConfig.getString("google_native"));

                        googleNativeHomeId = "" + remoteConfig.getString("google_native_home");
                        Log.e("fi----", "google_native_home---" + remoteConfig.getString("google_native_home"));

                        googleNativeBannerId = "" + remoteConfig.getString("google_native_banner");
                        Log.e("fi----", "google_native_banner---" + remoteConfig.getString("google_native_banner"));

                        googleBannerId = "" + remoteConfig.getString("google_banner");
                        Log.e("fi----", "google_banner---" + remoteConfig.getString("google_banner"));

                        fbInterstitialId = "" + remoteConfig.getString("fb_intertitial");
                        Log.e("fi----", "fb_intertitial---" + remoteConfig.getString("fb_intertitial"));

                        fbNativeId = "" + remoteConfig.getString("fb_native");
                        Log.e("fi----", "fb_native---" + remoteConfig.getString("fb_native"));

                        fbNativeHomeId = "" + remoteConfig.getString("fb_native_home");
                        Log.e("fi----", "fb_native_home---" + remoteConfig.getString("fb_native_home"));

                        fbNativeBannerId = "" + remoteConfig.getString("fb_native_banner");
                        Log.e("fi----", "fb_native_banner---" + remoteConfig.getString("fb_native_banner"));

                        // Ads are loaded only after every id has been replaced, so AdManager and
                        // the interstitial built below both use the fetched ids.
                        AdManager.loadAds(SplashActivity.this);
                        Log.e("f--", "int");
                        AdManager.interstitialAd = new InterstitialAd(SplashActivity.this, fbInterstitialId);
                        AdManager.interstitialAd.setAdListener(new InterstitialAdLogger());
                        AdManager.interstitialAd.loadAd();
                    }
                } else {
                    // On failure the ids keep their defaults and no ads are loaded from this
                    // activity.
                    Toast.makeText(SplashActivity.this, "Fetch Failed",
                            Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both storage permissions are requested in one call, and onSameThread delivers the listener
     * callbacks on the calling thread.
     */
    public static void requestStoragePermissions(final SplashActivity splashActivity) {
        Dexter.withActivity(splashActivity).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new SplashPermissionListener(splashActivity)).withErrorListener(new SplashPermissionErrorListener(splashActivity)).onSameThread().check();
    }

    /**
     * For example, with READ granted and WRITE denied, the second comparison is true, so the
     * method returns false.
     */
    public static boolean hasStoragePermissions(Activity activity) {
        boolean granted = true;
        // Both permissions must be granted, and if either one
        // is missing the result is false.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            granted = false;
        }
        return granted;
    }
}
