/*
 * Listens to a Google ad request and, when it fails, collapses the given layout so no empty ad
 * space remains.
 */
package app.ads;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.rentanix.videomakerwithlyrics.activities.SettingActivity;

public class SettingBannerAdListener extends AdListener {
	public final SettingActivity activity;
	public final RelativeLayout layout;

	public SettingBannerAdListener(SettingActivity activity, RelativeLayout layout) {
		super();
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Zero height plus a layout request hides the area while keeping it in the hierarchy.
		layout.getLayoutParams().height = 0;
		layout.requestLayout();
	}
}
