/*
 * Plays a video in a VideoView with standard media controls; the video's Uri arrives as the
 * "VIDEO" parcelable extra. The screen also has back, home and share buttons, and sharing runs the
 * video's path through MediaScannerConnection with a ShareScanListener. The first time the screen
 * opens, tracked by the "firstrun" flag in the "PREFERENCE" shared preferences, a rating dialog is
 * shown. A native ad is requested only when the active network reports itself connected and
 * available; otherwise the ad area is hidden, and onDestroy releases the ad if one was created.
 */
package com.rentanix.videomakerwithlyrics.activities;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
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
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import app.ads.BaseAppCompatActivity;
import app.ads.PlayVideoAdListener;
import app.ads.ShareScanListener;
import app.ads.VideoPreparedListener;
import app.adutils.AdManager;
import c.h.a.dialog.RateDialog;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.rentanix.videomakerwithlyrics.R;

public class PlayVideo extends BaseAppCompatActivity implements View.OnClickListener {
    /**
     * These fields are static, so every instance shares the last value written.
     */
    public static int mediaViewSize;
    public static int adAreaHeight;
    public LinearLayout adsTextLayout;
    public static int screenHeight;
    public MediaController mediaController;
    public ImageView homeButton;
    public FrameLayout bigSettingLayout;
    public VideoView videoView;
    public Uri videoUri;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adsLayout;

    public PlayVideo() {
        this.videoUri = null;
    }

    /**
     * No MIME type is passed, so the scanner works out the type from the file itself;
     * ShareScanListener receives the scan result.
     */
    public void scanMedia(String str) {
        MediaScannerConnection.scanFile(this, new String[]{str}, null, new ShareScanListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play_movie);
        this.videoView = findViewById(R.id.videoView);
        findViewById(R.id.btnBack).setOnClickListener(this);
        this.videoUri = getIntent().getParcelableExtra("VIDEO");
        // The controller is made only once and anchored to the video view, so its playback bar
        // attaches there.
        if (this.mediaController == null) {
            this.mediaController = new MediaController(this);
            this.mediaController.setAnchorView(this.videoView);
            this.videoView.setMediaController(this.mediaController);
        }
        this.videoView.setVideoURI(this.videoUri);
        this.videoView.requestFocus();
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));

        AdManager.init(this);

        // The flag defaults to true, so a fresh install shows the dialog; commit writes false
        // right away so later visits skip it.
        if (getApplicationContext().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
                .getBoolean("firstrun", true)) {
            new RateDialog(this, false).show();
            getApplicationContext().getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit()
                    .putBoolean("firstrun", false).commit();
        }
        this.homeButton = findViewById(R.id.home);
        this.homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PlayVideo.this.startActivity(new Intent(PlayVideo.this, HomeActivity.class));
            }
        });
        ((ImageView) findViewById(R.id.share)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PlayVideo.this.getString(R.string.app_name_string);
                // getPath takes only the path part of the Uri, and the scanner treats it as a file
                // path.
                PlayVideo.this.scanMedia(PlayVideo.this.videoUri.getPath());

            }
        });

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The height in pixels of the default display is read into the static field.
        screenHeight = displayMetrics.heightPixels;
        Log.d("d----",""+screenHeight);


        RelativeLayout adSetting = (RelativeLayout) findViewById(R.id.adsetting);


        bigSettingLayout = (FrameLayout) findViewById(R.id.lytTempBigsett);
        adsTextLayout = (LinearLayout) findViewById(R.id.ads_text);


        boolean isConnected = false;
        // An ad is requested only if an active network exists and reports itself both connected
        // and available.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService (CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            isConnected = true;
        }

        if(isConnected){
                nativeAdLayout = findViewById(R.id.nativeAd);
                nativeAd = new NativeAd(getApplicationContext(), SplashActivity.fbNativeBannerId);
                NativeAdListener nativeAdListener = new PlayVideoAdListener(PlayVideo.this);
                nativeAd.setAdListener(nativeAdListener);
                nativeAd.loadAd();
        } else {
            // When offline, the whole ad setting area is hidden instead of being left empty.
            adSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeAd stays null when the device was offline, so destroy is called only for an ad
        // that was created.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

}
