package app.ads;

import android.app.ProgressDialog;
import android.util.Log;

import app.adutils.AdManager;

/**
 * Dismisses the progress dialog, then shows the Facebook interstitial.
 */
public final class DialogShowRunnable implements Runnable {
    public final ProgressDialog dialog;

    public DialogShowRunnable(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        Log.e("f--", "showt");
        // Throws if interstitialAd is null; the dialog is handled first either way.
        AdManager.interstitialAd.show();
    }
}
