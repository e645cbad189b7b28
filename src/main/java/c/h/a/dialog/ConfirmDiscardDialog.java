/*
 * Asks whether to leave the current screen. Discard runs DiscardConfirmListener, which finishes
 * the activity and stops a running movie player. Keep only dismisses the dialog.
 */
package c.h.a.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.rentanix.videomakerwithlyrics.R;

public class ConfirmDiscardDialog extends Dialog {

    public Activity activity;
    public TextView discardView;
    public TextView keepView;


    public ConfirmDiscardDialog(Activity activity) {

        super(activity);
        this.activity = activity;
        // The content view must be set before findViewById, or both lookups return null. Tapping
        // outside closes the dialog the same way keep does.
        setContentView(R.layout.dialog_discard);
        this.discardView = (TextView) this.findViewById(R.id.tv_discard);
        this.keepView = (TextView) this.findViewById(R.id.tv_keep);
        this.setCanceledOnTouchOutside(true);
        this.discardView.setOnClickListener(new DiscardConfirmListener(this));
        this.keepView.setOnClickListener(new CancelClickListener(this));

    }

}
