/*
 * Lists the .mp4 videos kept under a folder named after the app on external storage and shows a
 * native banner ad below the list. onCreate creates that folder if it is absent, scans it
 * recursively through collectMp4Files, reverses the result and hands it to VideoListAdapter for
 * the RecyclerView. The list is also kept in the static videoFiles. A native banner is requested
 * only when the device reports a connected, available network; its listener reveals the ad
 * container and calls inflateAd to build the ad view. The back arrow finishes the activity.
 */
package com.rentanix.videomakerwithlyrics.activities;

import android.annotation.SuppressLint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adutils.AdManager;

import app.creation.ui.VideoListAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.rentanix.videomakerwithlyrics.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreationActivity extends AppCompatActivity
{
    /**
     * Static, and replaced on every onCreate with a fresh scan, so it holds the list from the most
     * recent scan.
     */
    public static ArrayList<File> videoFiles;
    public ImageView backButton;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeBannerContainer;
    public LinearLayout adsTextLayout;
    public LinearLayout nativeBannerLayout;
    public FrameLayout adViewContainer;
    public AdView adView;
    public RecyclerView recyclerView;


    /**
     * Walks the tree depth-first: each subfolder's matches are appended at the point the subfolder
     * is met. For a folder listing dir "a" (holding x.mp4) and then y.mp4, the result is [a/x.mp4,
     * y.mp4]. The suffix test is case-sensitive, so "clip.MP4" is not collected. An unreadable
     * folder adds nothing rather than failing.
     */
    public final ArrayList<File> collectMp4Files(File file)
    {
        ArrayList<File> filesList = new ArrayList<>();
        File[] files = file.listFiles();
        // listFiles() returns null when the folder cannot be read
        if (files == null)
        {
            return filesList;
        }
        for (int i = 0; i < files.length; i++)
        {
            if (files[i].isDirectory())
            {
                Log.d(">>>>+", "files");
                filesList.addAll(collectMp4Files(files[i]));
            }

            Log.d(">>>>+", "files");
            if (files[i].getName().endsWith(".mp4"))
            {
                filesList.add(files[i]);
            }

            Log.d(">>>>+", "files");
        }
        return filesList;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_creation);
        AdManager.loadAds(this);


        this.recyclerView = (RecyclerView) this.findViewById(R.id.recycle_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        this.recyclerView.setLayoutManager(layoutManager);


        final String appName = this.getString(R.string.app_name);
        // File(parent, child) joins the two parts into <external storage>/<app_name>.
        final File parentDirectory = new File(Environment.getExternalStorageDirectory(), "/" + appName);

        Log.e("Path", String.valueOf(parentDirectory));

        if (!parentDirectory.exists())
        {
            // The result of mkdirs is not checked; if the folder still does not exist, listFiles
            // returns null and the scan yields an empty list.
            parentDirectory.mkdirs();
        }

        CreationActivity.videoFiles = this.collectMp4Files(parentDirectory);

        // Reverses in place, so the adapter gets the entries in the reverse of the scan order, and
        // the static field holds the same reversed list.
        Collections.reverse(videoFiles);

        VideoListAdapter li = new VideoListAdapter( this, CreationActivity.videoFiles);
        recyclerView.setAdapter(li);

        Log.e("List", String.valueOf(videoFiles));

        this.backButton = (ImageView) findViewById(R.id.backBtn);


        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramAnonymousView) {
                finish();
            }
        });



        this.nativeBannerContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        adsTextLayout = (LinearLayout) findViewById(R.id.ads_text);

        adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        adView = new AdView(this);

        // The unit ID comes from SplashActivity's static googleNativeId.
        adView.setAdUnitId(SplashActivity.googleNativeId);

        adViewContainer.addView(adView);

        // Created here but only requested further down, after the connectivity check.
        this.nativeBannerAd = new NativeBannerAd(this, SplashActivity.fbNativeId);


        this.nativeBannerAd.setAdListener(new NativeAdListener()
        {
            @Override
            public void onMediaDownloaded(Ad ad)
            {
                Log.e("Adds","In Media");
            }

            @Override
            public void onError(Ad ad, AdError adError)
            {
                Log.e("Adds","In Error");

            }

            @SuppressLint("InflateParams")
            @Override
            public void onAdLoaded(Ad ad)
            {
                // These visibility changes happen before the identity check below, so even a
                // callback for another ad swaps the placeholder text for the container.
                nativeBannerContainer.setVisibility(View.VISIBLE);
                adsTextLayout.setVisibility(View.GONE);

                // Only the ad held in the field is inflated; a callback for any other object, or
                // one arriving after the field is null, is ignored.
                if (nativeBannerAd == null || nativeBannerAd!= ad)
                {
                    Log.e("Tag","Load");
                    return;
                }

                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad)
            {
                Log.e("Adds","In Ads click");
            }

            @Override
            public void onLoggingImpression(Ad ad)
            {
                Log.e("Adds","In Logging ");
            }
        });

        RelativeLayout adsSpaceLayout = (RelativeLayout) findViewById(R.id.ads_space);
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // Both connected and available must hold; with no active network at all, activeNetwork is
        // null and the whole ad space is hidden with no request made.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        if(isConnected){
            this.nativeBannerAd.loadAd();
        }else{
            adsSpaceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the banner from the loaded ad. It first drops the ad's previous view registration,
     * then inflates native_banner_ad_layout without attaching it and adds it to the container
     * explicitly. It puts the AdChoices view first in its holder and fills the title, social
     * context, sponsored label and call-to-action from the ad. Finally it registers the layout
     * with the icon view and makes the title and button the clickable views.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd)
    {
        Log.e("Adds","Method");
        // Unregister last ad
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeBannerContainer = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(CreationActivity.this);
        // Inflate the Ad view.
        nativeBannerLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeBannerContainer, false);
        nativeBannerContainer.addView(nativeBannerLayout);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = (RelativeLayout) nativeBannerLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(CreationActivity.this, nativeBannerAd, nativeBannerContainer);
        // Clearing first keeps a single AdOptionsView in the holder.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = (TextView) nativeBannerLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) nativeBannerLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) nativeBannerLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = (AdIconView) nativeBannerLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) nativeBannerLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when there is no call-to-action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(nativeBannerLayout, nativeAdIconView, clickableViews);
        Log.e("Tag","Inflated");
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
