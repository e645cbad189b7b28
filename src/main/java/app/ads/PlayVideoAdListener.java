/*
 * Handles the result of a Facebook native ad request for the PlayVideo screen. On success it
 * inflates the fb_native layout into nativeAdLayout, fills it with the ad's text, options view,
 * icon and media, and registers it for clicks. On error it hides that container, sizes the
 * adsetting area from the screen height, and asks Google's AdLoader for a native ad instead.
 * Screen height, media size and area height are static fields of PlayVideo rather than
 * per-instance state.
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
import com.rentanix.videomakerwithlyrics.activities.PlayVideo;
import com.rentanix.videomakerwithlyrics.activities.SplashActivity;

import java.util.ArrayList;

public class PlayVideoAdListener implements NativeAdListener {
	public final PlayVideo video;

	public PlayVideoAdListener(PlayVideo video) {
		this.video = video;
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
	}

	@Override
	public void onError(Ad ad, AdError error) {

		int mediaSize = PlayVideo.screenHeight / 6;
		final RelativeLayout adsetting = (RelativeLayout) video.findViewById(R.id.adsetting);

		// The Facebook container is hidden first, so only the resized adsetting area holds the
		// fallback ad.
		video.nativeAdLayout.setVisibility(View.GONE);

		// Size the fallback ad area from the screen height
		PlayVideo.mediaViewSize = mediaSize;
		// A screen height of 1200 px or less gives mediaSize of at most 200, so media is dropped
		// and the area takes a quarter of the screen (1200 gives 0 and 300). Taller screens scale
		// it again: 1920 gives 320, then 320*1920/1280 = 480, and the area becomes 480*2+30 = 990.
		if (mediaSize <= 200) {
			PlayVideo.mediaViewSize = 0;
			PlayVideo.adAreaHeight = PlayVideo.screenHeight / 4;
		} else {
			PlayVideo.mediaViewSize = mediaSize * PlayVideo.screenHeight / 1280;
			PlayVideo.adAreaHeight = PlayVideo.mediaViewSize * 2 + 30;
		}
		adsetting.getLayoutParams().height = PlayVideo.adAreaHeight;
		// The changed height takes effect only after this layout pass.
		adsetting.requestLayout();
		Log.d("d----", "final media view size --  " + PlayVideo.mediaViewSize);
		Log.d("d----", "final frame layout size -- " + PlayVideo.adAreaHeight);
		Log.e("fbnative", "Native_big.......refreshAd()......");
		// Fallback request: the loaded-ad listener receives the activity twice plus adsetting, and
		// the failure listener receives adsetting as well.
		AdLoader.Builder builder = new AdLoader.Builder(video, SplashActivity.googleNativeId);
		builder.forUnifiedNativeAd(new PlayVideoNativeAdLoadedListener(video, video, adsetting));
		builder.withAdListener(new PlayVideoAdFailureListener(video, adsetting)).build().loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void onAdLoaded(Ad ad) {
		video.nativeAdLayout.setVisibility(View.VISIBLE);
		// With no current nativeAd nothing is drawn; a callback for any ad other than the current
		// one is stale and is ignored.
		if (video.nativeAd != null) {
			if (video.nativeAd != ad) {
				return;
			}
			// Unregister last ad
			video.nativeAd.unregisterView();
			// Inflated with attachToRoot false and then added explicitly, so the returned view is
			// the LinearLayout root, not the parent.
			video.adsLayout = (LinearLayout) LayoutInflater.from(video.getApplicationContext()).inflate(R.layout.fb_native, video.nativeAdLayout, false);
			video.nativeAdLayout.addView(video.adsLayout);
			LinearLayout adChoicesContainer = video.adsLayout.findViewById(R.id.ad_choices_container);
			AdOptionsView adOptionsView = new AdOptionsView(video.getApplicationContext(), video.nativeAd, video.nativeAdLayout);
			// Clearing first leaves exactly one AdOptionsView at index 0 even if the container
			// already had children.
			adChoicesContainer.removeAllViews();
			adChoicesContainer.addView(adOptionsView, 0);
			AdIconView nativeAdIcon = (AdIconView) video.adsLayout.findViewById(R.id.native_ad_icon);
			/* get device heght */
			DisplayMetrics displaymetrics = new DisplayMetrics();
			// Refreshes the shared static screen height that the error path uses for sizing.
			video.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			PlayVideo.screenHeight = displaymetrics.heightPixels;
			Log.d("d----", "" + PlayVideo.screenHeight);
			TextView nativeAdTitle = video.adsLayout.findViewById(R.id.native_ad_title);
			TextView nativeAdSocialContext = video.adsLayout.findViewById(com.karumi.dexter.R.id.title);
			TextView nativeAdBody = video.adsLayout.findViewById(R.id.native_ad_body);
			TextView sponsoredLabel = video.adsLayout.findViewById(R.id.native_ad_sponsored_label);
			MediaView nativeAdMedia = video.adsLayout.findViewById(R.id.native_ad_media);
			Button nativeAdCallToAction = video.adsLayout.findViewById(R.id.native_ad_call_to_action);
			// Setting the Text
			nativeAdTitle.setText(video.nativeAd.getAdvertiserName());
			nativeAdBody.setText(video.nativeAd.getAdBodyText());
			sponsoredLabel.setText(video.nativeAd.getSponsoredTranslation());
			nativeAdSocialContext.setText(video.nativeAd.getAdSocialContext());

			// INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
			// call to action.
			nativeAdCallToAction.setVisibility(video.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
			nativeAdCallToAction.setText(video.nativeAd.getAdCallToAction());

			// Only the title and the button are clickable; media and icon are passed to the
			// registration separately.
			ArrayList<View> clickableViews = new ArrayList<>();
			clickableViews.add(nativeAdTitle);
			clickableViews.add(nativeAdCallToAction);

			video.nativeAd.registerViewForInteraction(video.adsLayout, nativeAdMedia, nativeAdIcon, clickableViews);
		}
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}
}
