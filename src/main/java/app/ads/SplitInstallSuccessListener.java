/*
 * Play Core task success listener that writes the Integer result at debug level under tag "@@" and
 * takes no other action.
 */
package app.ads;

import android.util.Log;

import com.rentanix.videomakerwithlyrics.activities.SplashActivity;

public class SplitInstallSuccessListener implements com.google.android.play.core.tasks.OnSuccessListener<Integer> {

    public final SplashActivity activity;

    public SplitInstallSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer state) {
        Log.d("@@", "splitInstallManager onSuccess " + state);
    }
}
