/*
 * Keep button handler for DiscardDialog: it dismisses the dialog and leaves the activity running.
 */
package c.h.a.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final DiscardDialog dialog;

    public DismissClickListener(DiscardDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
