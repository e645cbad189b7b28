/*
 * Lets the user choose a soundtrack for the photos passed in under "PHOTO", and shows ads while
 * the page is open. Three pages (a music list, category tabs and an online music page) sit in a
 * ViewPager that is linked both ways to a TabLayout, and they are rebuilt on each resume. The
 * finish button always writes a fixed default track path into MovieCreateActivity's static fields,
 * then forwards the photo list to that screen. A Google banner AdView is placed in its container,
 * and a native banner ad is loaded only when a network is connected; its view is built in the load
 * callback.
 */
package com.rentanix.videomakerwithlyrics.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.adutils.AdManager;
import app.music.cutter.CategoryTabsFragment;
import app.music.cutter.MusicListFragment;
import com.rentanix.videomakerwithlyrics.fragment.music.OnlineMusicFragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.rentanix.videomakerwithlyrics.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectMusicActivity extends AppCompatActivity {

    public LinearLayout finishbtn;
    public ViewPager pager;
    public AdView adView;
    public FrameLayout adViewContainer;

    public NativeAdLayout nativeBannerContainer;
    public LinearLayout nativeAdView;
    /**
     * Kept as a field so that onAdLoaded can compare the Ad it is given with this instance.
     */
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adsTextLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_music);

        AdManager.init(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        finishbtn = findViewById(R.id.btnFinish);
        finishbtn.setOnClickListener(new View.OnClickListener() {
            // Set on every click to the default track's absolute path, then handed to the next
            // screen.
            private String FilePath;

            @Override
            public void onClick(View view) {
                String appDir = getString(R.string.app_name);
                String subDir = getString(R.string.default_dir);

                // The path has a fixed shape: external storage root, then the app_name string,
                // then the default_dir string, then "Default 1.mp3".
                File file = new File(Environment.getExternalStorageDirectory() + "/" + appDir + "/" + subDir + "/" + "Default 1.mp3");
                FilePath = file.getAbsolutePath();

                Intent intent = new Intent(SelectMusicActivity.this, MovieCreateActivity.class);
                // Precondition: the launching intent carries extras. The "PHOTO" list is read back
                // and passed on unchanged.
                ArrayList<String> Photos = SelectMusicActivity.this.getIntent().getExtras().getStringArrayList("PHOTO");
                Log.e("Photolist", "List" + Photos);
                // The track reaches MovieCreateActivity through static fields, not through the
                // intent, so these must be set before startActivity. Uri.parse of a bare absolute
                // path gives a URI with no scheme whose path is the file path.
                MovieCreateActivity.musicUri = Uri.parse(FilePath);
                MovieCreateActivity.audioPath = FilePath;
                MovieCreateActivity.musicPath = FilePath;
                intent.putExtra("PHOTO", Photos);
                startActivity(intent);
            }
        });

        ImageView back = findViewById(R.id.btnBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectMusicActivity.this.finish();
            }
        });
        // Both views are kept in fields so that onAdLoaded can show the ad container and hide the
        // text layout.
        nativeBannerContainer = findViewById(R.id.native_banner_ad_container);
        adsTextLayout = findViewById(R.id.ads_text);


        adViewContainer = findViewById(R.id.ad_view_container);
        // Create an AdView and set the ad unit ID
        adView = new AdView(this);
        // The unit id is read from SplashActivity's static field at this moment, so it holds
        // whatever that screen stored there.
        adView.setAdUnitId(SplashActivity.googleBannerId);
        adViewContainer.addView(adView);

        nativeBannerAd = new NativeBannerAd(this, SplashActivity.fbNativeBannerId);

        nativeBannerAd.setAdListener(new NativeAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("Adds","In Error");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // These visibility changes run before the identity check below, so they also
                // happen for an ad that the check turns away.
                nativeBannerContainer.setVisibility(View.VISIBLE);
                adsTextLayout.setVisibility(View.GONE);
                // Only the ad held in nativeBannerAd is rendered. A callback for any other Ad
                // object returns here without building views.
                if (nativeBannerAd == null
                        || nativeBannerAd != ad) {
                    Log.e("Tag","Load");
                    return;
                }
                Log.e("Adds","Method");
                // Unregister last ad
                nativeBannerAd.unregisterView();

                nativeBannerContainer = findViewById(R.id.native_banner_ad_container);
                // Inflated with attachToRoot false so the layout params come from the container,
                // then added by hand on the next line.
                nativeAdView = (LinearLayout) LayoutInflater.from(SelectMusicActivity.this).inflate(R.layout.native_banner_ad_layout, nativeBannerContainer, false);
                nativeBannerContainer.addView(nativeAdView);

                // Add the AdOptionsView
                RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(SelectMusicActivity.this, nativeBannerAd, nativeBannerContainer);
                // Clearing first means the ad-choices container holds only this AdOptionsView at
                // index 0.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);

                // Create native UI using the ad metadata.
                AdIconView nativeAdIcon = nativeAdView.findViewById(R.id.native_icon_view);
                TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);


                // Set the Text.
                nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());

                sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

                // Register the Title and CTA button to listen for clicks.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button take clicks. The icon view is
                // passed separately as the ad's icon.
                nativeBannerAd.registerViewForInteraction(
                        nativeAdView,
                        nativeAdIcon,
                        clickableViews);
                Log.e("Tag","Inflated");

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("Adds","In Ads click");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("Adds","In Logging ");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("Adds","In Media");
            }
        });

        RelativeLayout ads_space=findViewById(R.id.ads_space);

        // getActiveNetworkInfo returns null when no network is active, hence the null check. The
        // ad loads only when the network is both connected and available; otherwise the whole ad
        // space is hidden and loadAd is never called.
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        boolean isConnected = false;
        if (networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable()) {
            isConnected = true;
        }
        if(isConnected){
            // A network connection is available, load the ad
            nativeBannerAd.loadAd();
        }
        else {

            ads_space.setVisibility(View.GONE);
        }


    }

    @Override
    public void onResume() {
        // Every resume builds a new adapter with new fragment instances and sets it on the pager.
        pager= findViewById(R.id.container);
        // A fresh adapter on every resume means the three page fragments are constructed again
        // each time the screen returns to the front.
        pager.setAdapter(new MusicPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tabs);
        // These two listeners keep the tabs and the pager in step in both directions; those of an
        // earlier resume are dropped first.
        pager.clearOnPageChangeListeners();
        tabLayout.clearOnTabSelectedListeners();
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
        // super.onResume runs after the pager and tab wiring, so the tabs are already linked when
        // the activity resumes.
        super.onResume();


    }

    /**
     * Serves three fixed pages whose fragments are all built up front in the constructor, not on
     * demand. Titles and fragments are kept in two parallel lists with matching positions.
     */
    public class MusicPagerAdapter extends FragmentPagerAdapter {


        public final List<String> titles;
        public final List<Fragment> fragments;

        public MusicPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

            titles = new ArrayList<>();
            fragments = new ArrayList<>();
            fragments.clear();

            fragments.add(new MusicListFragment());
            titles.add(getString(R.string.default_fragment));

            fragments.add(new CategoryTabsFragment());
            titles.add(getString(R.string.online_fragment));

            fragments.add(new OnlineMusicFragment());
            titles.add(getString(R.string.online_fragment));

        }


        @Override
        public int getCount() {
            // Fixed at 3 to match the three fragments added in the constructor, so adding a page
            // means changing both places.
            return 3;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int arg0) {

            return fragments.get(arg0);
        }
    }


}
