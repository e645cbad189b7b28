package app.ads;

import android.util.Log;

import com.rentanix.videomakerwithlyrics.activities.SplashActivity;

/**
 * Logs split install success; the activity is held but not used.
 */
public class SplitInstallSuccessListener implements c.e.b.c.a.g.b_2 {

    public final SplashActivity activity;

    public SplitInstallSuccessListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object state) {
        // The cast throws ClassCastException if state is not an Integer.
        Log.d("@@", "splitInstallManager onSuccess " + (Integer) state);
    }
}
