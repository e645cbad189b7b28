/*
 * Handles the result of a Facebook native ad request for the settings screen. A matching loaded ad
 * is inflated from fb_native into nativeAdLayout, filled with text, options view, icon and media,
 * and registered for clicks. On error the Facebook container is hidden, the adsetting area is
 * resized from the static screen height, and Google's AdLoader is asked for a native ad. If that
 * request fails too, SettingBannerAdListener collapses adsetting to zero height. All sizes are
 * static fields of SettingActivity.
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
import com.rentanix.videomakerwithlyrics.activities.SettingActivity;
import com.rentanix.videomakerwithlyrics.activities.SplashActivity;

import java.util.ArrayList;

public class SettingAdListener implements NativeAdListener {
	public final SettingActivity activity;

	public SettingAdListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// The container is made visible before the checks below, so it shows even when the
		// callback is ignored.
		activity.nativeAdLayout.setVisibility(View.VISIBLE);
		if (activity.nativeAd != null) {
			// A callback for an ad other than the activity's current one is stale and changes
			// nothing further.
			if (activity.nativeAd != ad) {
				return;
			}
			// Unregister last ad
			activity.nativeAd.unregisterView();
			// attachToRoot is false, so the inflated LinearLayout itself is returned and is added
			// explicitly on the next line.
			activity.adsContainer = (LinearLayout) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.fb_native, activity.nativeAdLayout, false);
			activity.nativeAdLayout.addView(activity.adsContainer);
			LinearLayout adChoicesContainer = activity.adsContainer.findViewById(R.id.ad_choices_container);
			AdOptionsView adOptionsView = new AdOptionsView(activity.getApplicationContext(), activity.nativeAd, activity.nativeAdLayout);
			adChoicesContainer.removeAllViews();
			// After clearing, the options view is the only child at index 0.
			adChoicesContainer.addView(adOptionsView, 0);
			AdIconView nativeAdIcon = activity.adsContainer.findViewById(R.id.native_ad_icon);
			/* get device heght */
			DisplayMetrics displaymetrics = new DisplayMetrics();
			// Stores the display height in pixels in the static field that onError reads.
			activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			SettingActivity.screenHeight = displaymetrics.heightPixels;
			Log.d("d----", "" + SettingActivity.screenHeight);
			TextView nativeAdTitle = activity.adsContainer.findViewById(R.id.native_ad_title);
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

			// With no call to action the button is hidden but still takes up its space.
			nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());

			// Clicks register on the title and the button only.
			ArrayList<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdTitle);
			clickableViews.add(nativeAdCallToAction);
			activity.nativeAd.registerViewForInteraction(activity.adsContainer, nativeAdMedia, nativeAdIcon, clickableViews);
		}
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// The Facebook container is removed from layout before the fallback is requested.
		activity.nativeAdLayout.setVisibility(View.GONE);

		final RelativeLayout adsetting = activity.findViewById(R.id.adsetting);
		int mediaSize = SettingActivity.screenHeight / 6;
		// Size the fallback ad area from the screen height
		SettingActivity.mediaViewSize = mediaSize;
		// mediaSize is a sixth of the screen height. At 1200 px or less it is at most 200, so
		// media is dropped and the area is a quarter of the screen (1200 gives 0 and 300). At 1920
		// it is 320, scaled to 320*1920/1280 = 480, and the area becomes 480*2+30 = 990.
		if (mediaSize <= 200) {
			SettingActivity.mediaViewSize = 0;
			SettingActivity.adAreaHeight = SettingActivity.screenHeight / 4;
		} else {
			SettingActivity.mediaViewSize = mediaSize * SettingActivity.screenHeight / 1280;
			SettingActivity.adAreaHeight = SettingActivity.mediaViewSize * 2 + 30;
		}
		// Setting the height has no visible effect until requestLayout runs.
		adsetting.getLayoutParams().height = SettingActivity.adAreaHeight;
		adsetting.requestLayout();
		Log.d("d----", "final media view size --  " + SettingActivity.mediaViewSize);
		Log.d("d----", "final frame layout size -- " + SettingActivity.adAreaHeight);
		Log.e("fbnative", "Native_big.......refreshAd()......");
		// The Google native unit id comes from SplashActivity; loading starts immediately with a
		// default request.
		AdLoader.Builder builder = new AdLoader.Builder(activity, SplashActivity.googleNativeId);
		// adsetting is passed to both listeners: the loaded listener places the ad there and the
		// failure listener shrinks it.
		builder.forUnifiedNativeAd(new SettingNativeAdLoadedListener(activity, activity, adsetting));
		builder.withAdListener(new SettingBannerAdListener(activity, adsetting)).build().loadAd(new AdRequest.Builder().build());

	}

	@Override
	public void onAdClicked(Ad ad) {
	}


	@Override
	public void onMediaDownloaded(Ad ad) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}
}
