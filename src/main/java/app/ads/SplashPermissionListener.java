/*
 * Reacts to the splash screen's multi-permission request. Only when every requested permission is
 * granted does it open HomeActivity and finish the splash screen; otherwise the splash stays open.
 */
package app.ads;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;
import com.rentanix.videomakerwithlyrics.activities.SplashActivity;

import java.util.List;

public class SplashPermissionListener implements MultiplePermissionsListener {
	public final SplashActivity activity;

	public SplashPermissionListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
		if (multiplePermissionsReport.areAllPermissionsGranted()) {
			activity.startActivity(new Intent(activity, HomeActivity.class));
			// Finishing keeps Back from returning to the splash screen.
			activity.finish();
		}
		multiplePermissionsReport.isAnyPermissionPermanentlyDenied();
	}

	@Override
	public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
		// Continues straight to the system permission dialog without showing any explanation
		// first.
		permissionToken.continuePermissionRequest();
	}
}
