/*
 * Closes its ConfirmDiscardDialog with no other action; the dialog wires it to the keep button, so
 * the user stays on the screen.
 */
package c.h.a.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final ConfirmDiscardDialog dialog;

    public CancelClickListener(ConfirmDiscardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
