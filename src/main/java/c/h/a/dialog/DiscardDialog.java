/*
 * Uses the same discard layout as ConfirmDiscardDialog, but discard only finishes the activity
 * through CloseClickListener and keep dismisses through DismissClickListener, with no player
 * cleanup.
 */
package c.h.a.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.rentanix.videomakerwithlyrics.R;

public class DiscardDialog extends Dialog {

    public Activity activity;
    public TextView discardView;
    public TextView keepView;

    public DiscardDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_discard);
        this.discardView = (TextView) this.findViewById(R.id.tv_discard);
        this.keepView = (TextView) this.findViewById(R.id.tv_keep);
        // Touching outside closes the dialog just as keep does.
        this.setCanceledOnTouchOutside(true);
        this.discardView.setOnClickListener(new CloseClickListener(this));
        this.keepView.setOnClickListener(new DismissClickListener(this));
    }

}
