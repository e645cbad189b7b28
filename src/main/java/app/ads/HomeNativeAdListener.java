package app.ads;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;
import com.rentanix.videomakerwithlyrics.activities.SplashActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the home native ad slot, falling back to an AdMob unified ad if the first network fails.
 */
public class HomeNativeAdListener implements NativeAdListener {
    public final HomeActivity activity;

    public HomeNativeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The failed ad container is hidden before the fallback area is resized.
        activity.nativeAdLayout.setVisibility(View.GONE);

        Log.e("hhhhhhh", "000000" + adError);

        // frame size resize to native error screen
        RelativeLayout adLayout = (RelativeLayout) activity.findViewById(R.id.adsetting);
        // Heights scale with screen height. Example: height 1920 gives temp 320, mediaViewSize
        // 320*1920/1280 = 480, adAreaHeight 30 + 960 = 990. Height 1200 gives temp 200,
        // adAreaHeight 300.
        int temp = HomeActivity.screenHeight / 6;

        {
            // These static fields keep the sizes for other code to read, and are overwritten on
            // every error.
            HomeActivity.mediaViewSize = temp;
            if (temp <= 200) {
                HomeActivity.mediaViewSize = 0;
                HomeActivity.adAreaHeight = HomeActivity.screenHeight / 4;
            } else {
                // Multiplying before dividing keeps integer precision; the product stays far below
                // int overflow for real screens.
                HomeActivity.mediaViewSize = temp * HomeActivity.screenHeight / 1280;
                HomeActivity.adAreaHeight = 30 + HomeActivity.mediaViewSize * 2;
            }
        }
        adLayout.getLayoutParams().height = HomeActivity.adAreaHeight;
        adLayout.requestLayout();
        Log.d("d----", "final media view size --  " + HomeActivity.mediaViewSize);
        Log.d("d----", "final frame layout size -- " + HomeActivity.adAreaHeight);

        {
            Log.e("fbnative", "Native_big.......refreshAd()......");
            // The fallback request uses the home ad unit id; success and failure each get their
            // own listener over adLayout.
            AdLoader.Builder builder = new AdLoader.Builder(activity, SplashActivity.googleNativeHomeId);

            builder.forUnifiedNativeAd(new HomeUnifiedAdLoadedListener(activity, activity, adLayout));
            builder.withAdListener(new HomeAdFailureListener(activity, adLayout)).build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("hhhhhhh", "1111" + ad);
        activity.nativeAdLayout.setVisibility(View.VISIBLE);

        // Ignores callbacks for an ad other than the current one, so a stale load never fills the
        // layout.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Clears earlier interaction bindings before new views are registered.
        activity.nativeAd.unregisterView();

        activity.adsContainer = (LinearLayout) LayoutInflater.from(activity.getApplicationContext())
                .inflate(R.layout.fb_native, activity.nativeAdLayout, false);
        // Adds a new inflated view on every load; earlier ones are not removed here.
        activity.nativeAdLayout.addView(activity.adsContainer);

        LinearLayout adChoicesContainer = activity.adsContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity.getApplicationContext(), activity.nativeAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.adsContainer.findViewById(R.id.native_ad_icon);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen height is refreshed here, so onError sizes come from the last successful load.
        HomeActivity.screenHeight = displayMetrics.heightPixels;
        Log.d("d----", "" + HomeActivity.screenHeight);

        // Setting the Text.
        TextView nativeAdTitle = activity.adsContainer.findViewById(R.id.native_ad_title);
        // This id comes from another library's R class, so it must exist in the inflated layout.
        TextView nativeAdSocialContext = activity.adsContainer.findViewById(com.karumi.dexter.R.id.title);
        TextView nativeAdBody = activity.adsContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adsContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdMedia = activity.adsContainer.findViewById(R.id.native_ad_media);
        Button nativeAdCallToAction = activity.adsContainer.findViewById(R.id.native_ad_call_to_action);
        // Setting the Text
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when there is no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());

        List<View> clickableViews = new ArrayList<>();
        // Only the title and button react to taps; media and icon are passed separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        activity.nativeAd.registerViewForInteraction(
                activity.adsContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
