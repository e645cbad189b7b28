/*
 * Shows the back_press layout, asks AdManager for exit ads and records the display height in a
 * static field. When a network connection is active, it loads a native ad using SplashActivity's
 * fbNativeBannerId, which is the fetched value or the default. With no connection, it hides the ad
 * area instead. It also builds a dialog from a second copy of the same layout and wires the yes
 * and no buttons. onDestroy releases the native ad if one was created.
 */
package com.rentanix.videomakerwithlyrics.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ExitAllClickListener;
import app.ads.ExitCancelClickListener;
import app.ads.ExitNativeAdListener;

import app.adutils.AdManager;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.rentanix.videomakerwithlyrics.R;

public class exitactivity extends AppCompatActivity {
    public LinearLayout adsTextLayout;
    /**
     * Static, and overwritten with the display's pixel height on every onCreate.
     */
    public static int screenHeight;
    public static int mediaViewSize;
    public static int adAreaHeight;
    public LinearLayout adContainer;
    public Dialog exitDialog;

    /**
     * Created only when the device is online, and stays null otherwise.
     */
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("hhhhhhhhhhh","===000===");
        setContentView(R.layout.back_press);
        AdManager.loadExitAds(this);


        adsTextLayout =  findViewById(R.id.ads_text);
        final RelativeLayout layout =  findViewById(R.id.adsetting);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenHeight = displaymetrics.heightPixels;
        Log.d("d----",screenHeight+"");
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network, as with no connection at all, makes this false without calling
        // the other checks.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        if (isConnected) {
            nativeAdLayout =  findViewById(R.id.nativeAd);
            // The id is read at this moment, so whether it is the fetched or the default value
            // depends on the earlier splash fetch.
            nativeAd = new NativeAd(getApplicationContext(), SplashActivity.fbNativeBannerId);
            nativeAd.setAdListener(new ExitNativeAdListener(this));
            nativeAd.loadAd();
        } else {
            // Offline, the ad settings area is hidden and no native ad is created.
            layout.setVisibility(View.GONE);
        }
        // The dialog gets a transparent window background and a freshly inflated back_press view,
        // separate from the activity's own views.
        exitDialog = new Dialog(this, R.style.AppTheme);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View layout1 = getLayoutInflater().inflate(R.layout.back_press, null);
        exitDialog.setContentView(layout1);

        // These lookups use the activity's layout, not the dialog's layout1, so the listeners
        // attach to the buttons shown on screen.
        LinearLayout nothanks =findViewById(R.id.no);
        LinearLayout ok =findViewById(R.id.yes);

        nothanks.setOnClickListener(new ExitCancelClickListener(this));
        ok.setOnClickListener(new ExitAllClickListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check is needed because nativeAd is null when onCreate ran offline.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

}
