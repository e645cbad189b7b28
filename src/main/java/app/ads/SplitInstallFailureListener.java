package app.ads;

import android.util.Log;

import com.rentanix.videomakerwithlyrics.activities.SplashActivity;

/**
 * Logs split install failures; the activity is held but not used.
 */
public class SplitInstallFailureListener implements c.e.b.c.a.g.a_2 {
    public final SplashActivity activity;

    public SplitInstallFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Exception e) {
        // The exception itself is not rethrown or handled beyond this log.
        Log.d("@@", "splitInstallManager onFailure " + e.toString());
    }
}
