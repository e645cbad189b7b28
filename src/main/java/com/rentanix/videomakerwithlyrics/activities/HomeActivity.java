/*
 * Home screen that requests a remote catalogue, prepares ads and opens the creation, settings and
 * saved-video screens. onCreate shows a short "Ads is Loading" dialog when AdManager already holds
 * a loaded interstitial, and otherwise asks AdManager to load ads. It then sends a Volley GET for
 * catalogue_url whose response and error go to HomeCallback and HomeActionListener, both given
 * this activity. It also builds the loading and back-press dialogs, stores the screen height
 * statically, and loads a native ad only when online, showing a fallback image otherwise. Button
 * listeners are attached in onResume, where the create button is debounced and gated on storage
 * permissions. onDestroy destroys the ads and stops the request queue.
 */
package com.rentanix.videomakerwithlyrics.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.adutils.AdManager;

import app.music.transition.MusicTrack;
import app.ads.BaseAppCompatActivity;
import app.ads.DialogShowRunnable;
import app.ads.HomeActionListener;
import app.ads.HomeCallback;
import app.ads.HomeMessageHandler;
import app.ads.HomeNativeAdListener;
import c.h.a.dialog.CancelDialogListener;
import c.h.a.dialog.OpenSettingsListener;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.rentanix.videomakerwithlyrics.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseAppCompatActivity
{
    /**
     * Static, and reset to a new empty list in each onCreate before the catalogue request is
     * queued, so it exists before any response handler runs.
     */
    public static List<MusicTrack> mediaItems;
    public ImageView createNewButton;
    public LinearLayout myCreationButton;
    public ImageView moreButton;
    /**
     * Time of the last accepted create-button tap in SystemClock.elapsedRealtime milliseconds; the
     * initial zero lets the first tap through.
     */
    public long lastClickTime = 0;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public RequestQueue queue;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adsContainer;
    public ProgressBar donutProgress;
    public Dialog loadingDialog;
    public Dialog backPressDialog;
    public LinearLayout adsTextLayout;
    /**
     * Static so other classes can read them; only screenHeight is assigned in this class.
     */
    public static int screenHeight, mediaViewSize, adAreaHeight;
    /**
     * Public static so messages can reach this screen from outside it; set at the end of onCreate
     * around a HomeMessageHandler bound to this activity.
     */
    public static Handler messageHandler;

    /**
     * True only when an active network exists and reports both connected and available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
    }

    /**
     * Back never finishes this screen directly; it starts exitactivity on top of it instead.
     */
    @Override
    public void onBackPressed()
    {
        Intent i = new Intent(this, exitactivity.class);
        startActivity(i);
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);


        Log.e("f--", "req");


        // Three cases: a loaded interstitial gets a progress dialog that is handed to
        // DialogShowRunnable after 2000 ms; an unloaded or absent one triggers AdManager.loadAds.
        if (AdManager.interstitialAd != null)
        {
            if (AdManager.interstitialAd.isAdLoaded())
            {
                ProgressDialog progressDialog;

                progressDialog = ProgressDialog.show(HomeActivity.this, "Ads is Loading", "Please wait...", true);
                new Handler().postDelayed(new DialogShowRunnable(progressDialog), 2000);
            }
            else
            {
                AdManager.loadAds(this);
            }
        }
        else
        {
            AdManager.loadAds(this);
        }

        this.mediaItems = new ArrayList<>();

        final String catalogueUrl = getString(R.string.catalogue_url);

        // Both handlers receive this activity.
        HomeCallback homeCallback = new HomeCallback(this);
        HomeActionListener homeActionListener = new HomeActionListener(this);

        // The response goes to HomeCallback and failures to
        // HomeActionListener.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, catalogueUrl, homeCallback,
                homeActionListener);

        // Add the request to the RequestQueue.
        final File volleyCacheDir = new File(getCacheDir(), "volley");

        String userAgent = "volley/0";
        try {
            String packageName = getPackageName();
            PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // HurlStack performs requests with HttpURLConnection, and BasicNetwork runs them through
        // that stack.
        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        // A new queue with its own disk cache in <cache>/volley is built and started on every
        // onCreate; it is stopped in onDestroy.
        queue = new RequestQueue(new DiskBasedCache(volleyCacheDir), network);
        queue.start();
        // The request runs on the queue's worker threads; Volley delivers the result to the
        // listeners on the main thread.
        queue.add(stringRequest);

        // Not cancelable, so it stays open until code closes it; its progress bar is kept in
        // donutProgress.
        this.loadingDialog = new Dialog(this);
        this.loadingDialog.setContentView(R.layout.load_ads_dialog);
        this.donutProgress = (ProgressBar) this.loadingDialog.findViewById(R.id.donut_progress);
        this.loadingDialog.setCancelable(false);

        // Built with SplashActivity's fbNativeId and released in onDestroy.
        interstitialAd = new InterstitialAd(this, SplashActivity.fbNativeId);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        FrameLayout adLay = (FrameLayout) this.findViewById(R.id.ad_lay);
        this.backPressDialog = new Dialog(this);
        this.backPressDialog.setContentView(R.layout.back_press);
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Stored statically so other classes can size views.
        screenHeight = metrics.heightPixels;
        Log.d("d----", "" + screenHeight);
        adLay.setVisibility(View.VISIBLE);

        adsTextLayout = (LinearLayout) findViewById(R.id.ads_text);


        final RelativeLayout llAdBanner = (RelativeLayout) findViewById(R.id.adsetting);

        // Online: a native ad is loaded with the application context, and its events go to
        // HomeNativeAdListener. Offline: the img fallback is shown and the adsetting banner
        // hidden.
        if (isNetworkAvailable()) {

            nativeAdLayout = findViewById(R.id.nativeAd);

            // Instantiate a NativeAd object.
            nativeAd = new NativeAd(this.getApplicationContext(), SplashActivity.fbNativeHomeId);

            nativeAd.setAdListener(new HomeNativeAdListener(this));

            nativeAd.loadAd();
        } else {
            final LinearLayout adsContainer1 = (LinearLayout) findViewById(R.id.img);
            adsContainer1.setVisibility(View.VISIBLE);

            llAdBanner.setVisibility(View.GONE);
        }

        isNetworkAvailable();
        messageHandler = new Handler(new HomeMessageHandler(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onDestroy() {

        super.onDestroy();
        Runtime.getRuntime().gc();

        // nativeAd is created only when onCreate saw a network, so both ads are null-checked;
        // queue is always created in onCreate, so it is not.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Stops the cache and network dispatcher threads started in onCreate.
        queue.stop();
    }

    @SuppressLint({ "ClickableViewAccessibility", "WrongConstant" })
    @Override
    public void onResume() {
        // Views are looked up and listeners set again on every resume, replacing the listeners
        // from the previous one.
        this.createNewButton = (ImageView) findViewById(R.id.create_new);

        this.createNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps less than 1000 ms after the last accepted one are dropped. For example,
                // taps at 5000 ms and 5600 ms: the second is ignored and lastClickTime stays 5000.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                // Asks for both storage permissions together; onSameThread delivers the listener
                // callbacks on the calling thread.
                Dexter.withActivity(HomeActivity.this)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener()
                {
                    @Override public void onPermissionsChecked(MultiplePermissionsReport report)
                    {
                        // The two checks are independent: full grant opens SelectedPhoto, and a
                        // permanent denial shows a dialog pointing to app settings. A denial that
                        // is not permanent does nothing.
                        if (report.areAllPermissionsGranted())
                        {
                            Log.e("Log", "In Select Photo1111");
                            startActivity(new Intent(HomeActivity.this, SelectedPhoto.class));
                        }
                        if (report.isAnyPermissionPermanentlyDenied())
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                            builder.setTitle("Need Permissions");
                            builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
                            builder.setPositiveButton("GO SETTINGS", new OpenSettingsListener(HomeActivity.this));
                            builder.setNegativeButton("Cancel", new CancelDialogListener());
                            builder.show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Skips any rationale and goes straight on to the system permission
                        // prompt.
                        token.continuePermissionRequest();
                    }
                }).
                        withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // Every Dexter error gets the same generic short toast.
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                })
                        .onSameThread()
                        .check();

            }
        });

        this.moreButton = (ImageView) findViewById(R.id.more);

        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                Intent settingsIntent = new Intent(HomeActivity.this, SettingActivity.class);
                startActivity(settingsIntent);
            }

        });

        this.myCreationButton = (LinearLayout) findViewById(R.id.my_creation);

        this.myCreationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                Intent myCreationIntent = new Intent(HomeActivity.this, CreationActivity.class);
                startActivity(myCreationIntent);
            }
        });
        // The superclass onResume runs last, after all three listeners are attached.
        super.onResume();
    }
}
