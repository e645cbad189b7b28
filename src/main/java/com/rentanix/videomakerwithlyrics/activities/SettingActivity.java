/*
 * Settings screen with back, share, rate and privacy-policy actions, plus a native ad shown when
 * the device is online. Each action is a click listener wired up in onCreate, and rating opens a
 * RateDialog through the static showRateDialog. onCreate also starts the Google Mobile Ads SDK,
 * stores the screen height in a static field, and creates and loads the native ad with a
 * SettingAdListener given this activity. onDestroy releases that ad if one was created.
 */
package com.rentanix.videomakerwithlyrics.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.adutils.AdManager;
import app.ads.SettingAdListener;
import c.h.a.dialog.RateDialog;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.rentanix.videomakerwithlyrics.R;

public class SettingActivity extends AppCompatActivity {
    public LinearLayout privacyButton,rateButton,shareButton;
    public ImageView backButton;

    /**
     * These sizes are static, so their values outlive this activity and are shared by every
     * instance. Of them, only screenHeight is written in this class, in onCreate.
     */
    public static int mediaViewSize = 0;
    public static int adAreaHeight = 0;
    public static int screenHeight;
    public LinearLayout adsTextLayout;

    public NativeAd nativeAd;

    //this is a derived view from FBNative view class.
    public NativeAdLayout nativeAdLayout;
    public FrameLayout bigSettingsLayout;

    public LinearLayout adsContainer;

    /**
     * Static helper that makes the given activity the dialog's owner and passes isExit straight to
     * RateDialog.
     */
    public static void showRateDialog(SettingActivity mainActivity, boolean isExit) {
        RateDialog rateDialog = new RateDialog(mainActivity, isExit);
        rateDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        AdManager.init(this);
        backButton=findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               SettingActivity.this.finish();
            }
        });
        shareButton=findViewById(R.id.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT,  "Video Maker");
                // The store link is built from the running app's package name, so it always points
                // at the installed package id.
                String message="https://play.google.com/store/apps/details?id="+getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, "\n"+"Try this awesome application for Create Video Maker Click the link to Download now :-\n\n"+"\""+message);

                // The chooser lets the user pick which app sends the text.
                startActivity(Intent.createChooser(intent,"Choose one"));
            }
        });
        rateButton=findViewById(R.id.rate);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRateDialog(SettingActivity.this, false);
            }
        });
        privacyButton=findViewById(R.id.privacy);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with an https URI opens the policy page in whichever app handles web
                // links.
                Intent intent=new Intent(Intent.ACTION_VIEW);
                String policy="https://policy.example/privacy";
                intent.setData(Uri.parse(policy));
                startActivity(intent);
            }
        });
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback is left empty, so nothing here waits for the SDK to finish
            // initializing.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // heightPixels is the display height in pixels as reported by getMetrics. It is kept in
        // the static field for other readers.
        screenHeight = metrics.heightPixels;
        Log.d("d----", "" + screenHeight);


        bigSettingsLayout = (FrameLayout) findViewById(R.id.lytTempBigsett);

        adsTextLayout = (LinearLayout) findViewById(R.id.ads_text);

        RelativeLayout ads_space=findViewById(R.id.adsetting);


        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        boolean isConnected = false;
        // getActiveNetworkInfo returns null when no network is active, hence the null check. The
        // ad is created and loaded only when the network is connected and available.
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            isConnected = true;
        }
        if(isConnected){
            // A network connection is available, load the native ad

            nativeAdLayout=findViewById(R.id.nativeAd);
            // The ad is built with the application context, while the listener receives this
            // activity itself.
            nativeAd=new NativeAd(getApplicationContext(),SplashActivity.fbNativeBannerId);

            nativeAd.setAdListener(new SettingAdListener(SettingActivity.this));

            nativeAd.loadAd();

        }
        else{
            // When offline, the whole ad area is hidden and nativeAd stays null.
            ads_space.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeAd is null when the screen was opened offline, so the check is needed before
        // destroy is called.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
