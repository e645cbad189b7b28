/*
 * Receives permission-request errors from Dexter for the splash screen and takes no action on
 * them.
 */
package app.ads;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.rentanix.videomakerwithlyrics.activities.SplashActivity;

public class SplashPermissionErrorListener implements PermissionRequestErrorListener {
	public final SplashActivity activity;

	public SplashPermissionErrorListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(DexterError dexterError) {
	}
}
