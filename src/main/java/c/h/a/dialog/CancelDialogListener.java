/*
 * Alert-dialog button handler that only cancels its own dialog, so any cancel listener on that
 * dialog also runs.
 */
package c.h.a.dialog;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
