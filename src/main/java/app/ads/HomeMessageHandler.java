/*
 * Handler.Callback for the home screen: message 111 finishes the stored HomeActivity, and every
 * other what value is ignored.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import com.rentanix.videomakerwithlyrics.activities.HomeActivity;

public class HomeMessageHandler implements Handler.Callback {
   public final HomeActivity activity;

    public HomeMessageHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 111) {
            activity.finish();
        }

        // Returning false means the Handler still runs its own handleMessage afterwards.
        return false;
    }
}
