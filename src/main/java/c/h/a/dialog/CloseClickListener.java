/*
 * Discard button handler for DiscardDialog: it finishes the dialog's activity instead of only
 * dismissing the dialog.
 */
package c.h.a.dialog;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final DiscardDialog dialog;


    public CloseClickListener(DiscardDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        this.dialog.activity.finish();
    }
}
