/*
 * Click handler that logs and then finishes the exit activity alone; unlike the exit-all handler,
 * it sends no message to HomeActivity.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.rentanix.videomakerwithlyrics.activities.exitactivity;

public class ExitCancelClickListener implements View.OnClickListener {
    public final exitactivity activity;

    public ExitCancelClickListener(exitactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("hhhhhhhhhhh", "===111===");
        activity.finish();
    }
}
