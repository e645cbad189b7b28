/*
 * Click handler that posts message 111 to HomeActivity's static messageHandler, then calls
 * finishAffinity, which finishes the exit activity and the activities below it in the task that
 * share its affinity.
 */
package app.ads;

import android.util.Log;
import android.view.View;

import com.rentanix.videomakerwithlyrics.activities.HomeActivity;
import com.rentanix.videomakerwithlyrics.activities.exitactivity;

public class ExitAllClickListener implements View.OnClickListener {
    public final exitactivity activity;

    public ExitAllClickListener(exitactivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.e("hhhhhhhhhhh", "===222===");
        Log.e("kkkkkkkk111", "");
        // What 111 makes HomeMessageHandler finish the home activity.
        HomeActivity.messageHandler.sendEmptyMessage(111);
        activity.finishAffinity();
    }
}
