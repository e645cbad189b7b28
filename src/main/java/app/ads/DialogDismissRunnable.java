/*
 * Closes the given progress dialog when it is non-null and still showing, then shows
 * AdManager.admobInterstitial; the show runs whether or not a dialog was closed.
 */
package app.ads;

import android.app.ProgressDialog;

import app.adutils.AdManager;

public final class DialogDismissRunnable implements Runnable {
    public final ProgressDialog dialog;

    public DialogDismissRunnable(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        AdManager.admobInterstitial.show();
    }
}
