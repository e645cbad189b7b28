/*
 * Alert-dialog button handler that closes the dialog and opens this app's own details page in
 * system settings.
 */
package c.h.a.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme Uri built from the app's package name picks which app's details page
        // opens. 101 is the request code passed back to the activity's onActivityResult when the
        // user returns.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 101);
    }
}
