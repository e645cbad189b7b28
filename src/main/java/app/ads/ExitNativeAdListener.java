/*
 * Shows the Facebook native ad on the exit screen, with an AdMob unified native ad as the
 * fallback. onAdLoaded first checks that the callback belongs to activity.nativeAd. It then
 * inflates fb_native into nativeAdLayout, fills the text, AdChoices and call-to-action views, and
 * registers them for clicks. onError hides that layout and sizes the adsetting container from the
 * static exitactivity.screenHeight. It then requests a Google native ad: a success goes to
 * ExitUnifiedAdLoadedListener, and a failure goes to ExitAdFailureListener, which collapses the
 * same container.
 */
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
import com.rentanix.videomakerwithlyrics.activities.SplashActivity;
import com.rentanix.videomakerwithlyrics.activities.exitactivity;

import java.util.ArrayList;
import java.util.List;

public class ExitNativeAdListener implements NativeAdListener {
    public final exitactivity activity;

    public ExitNativeAdListener(exitactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.nativeAdLayout.setVisibility(View.GONE);
        // frame size resize to native error screen
        RelativeLayout adLayout = (RelativeLayout) activity.findViewById(R.id.adsetting);
        // Same sizing as the home screen. Example: height 1920 gives mediaViewSize 480,
        // adAreaHeight 990. Height 1200 or less gives adAreaHeight height / 4.
        int temp = exitactivity.screenHeight / 6;

        {
            exitactivity.mediaViewSize = temp;
            // screenHeight / 6 stays at or below 200 for screens up to 1205 pixels tall, so those
            // get no media view; 1000 gives mediaViewSize 0 and adAreaHeight 250.
            if (temp <= 200) {
                exitactivity.mediaViewSize = 0;
                exitactivity.adAreaHeight = exitactivity.screenHeight / 4;
            } else {
                // The product is taken before the division, so rounding happens once: 2400 gives
                // 400*2400/1280 = 750 and adAreaHeight 30 + 1500 = 1530.
                exitactivity.mediaViewSize = temp * exitactivity.screenHeight / 1280;
                exitactivity.adAreaHeight = 30 + exitactivity.mediaViewSize * 2;
            }
        }
        // The height is written into the existing LayoutParams, which takes effect only after
        // requestLayout.
        adLayout.getLayoutParams().height = exitactivity.adAreaHeight;
        adLayout.requestLayout();
        Log.d("d----", "final media view size --  " + exitactivity.mediaViewSize);
        Log.d("d----", "final frame layout size -- " + exitactivity.adAreaHeight);

        {
            Log.e("fbnative", "Native_big.......refreshAd()......");
            // The fallback uses SplashActivity.googleNativeId, a different field from the home
            // screen's googleNativeHomeId, so it must be set before a Facebook error arrives.
            AdLoader.Builder builder = new AdLoader.Builder(activity, SplashActivity.googleNativeId);

            builder.forUnifiedNativeAd(new ExitUnifiedAdLoadedListener(activity, activity, adLayout));
            // The same adLayout goes to both listeners, so a failed fallback sets this container
            // back to height 0.
            builder.withAdListener(new ExitAdFailureListener(activity, adLayout)).build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The layout is made visible before the stale-ad check, so it also turns visible when the
        // callback is ignored.
        activity.nativeAdLayout.setVisibility(View.VISIBLE);

        // Only the ad the activity currently holds is rendered; a callback for any other Ad object
        // returns here.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        // Clears any earlier registration before the views are bound again below.
        activity.nativeAd.unregisterView();

        // Inflated with attachToRoot false and then added by hand, so adContainer refers to the
        // inflated LinearLayout and not to its parent.
        activity.adContainer = (LinearLayout) LayoutInflater.from(activity.getApplicationContext())
                .inflate(R.layout.fb_native, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adContainer);

        LinearLayout adChoicesContainer = activity.adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity.getApplicationContext(), activity.nativeAd, activity.nativeAdLayout);
        // Emptying the container first keeps exactly one AdOptionsView, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.adContainer.findViewById(R.id.native_ad_icon);

        final DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stores the real display height in the static field that onError reads for sizing; until
        // this runs, onError uses whatever value the field already holds.
        exitactivity.screenHeight = displayMetrics.heightPixels;
        Log.d("d----", "" + exitactivity.screenHeight);

        // Setting the Text.
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(com.karumi.dexter.R.id.title);
        TextView nativeAdBody = activity.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdMedia = activity.adContainer.findViewById(R.id.native_ad_media);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);
        // Setting the Text
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // Without a call to action the button becomes INVISIBLE, not GONE, so it still takes up
        // its space.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button are clickable; the media and icon views are passed as
        // separate arguments.
        activity.nativeAd.registerViewForInteraction(
                activity.adContainer, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
