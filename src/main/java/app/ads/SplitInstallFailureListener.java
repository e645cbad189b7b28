/*
 * Play Core task failure listener that writes the exception's toString at debug level under tag
 * "@@"; no retry or user message follows.
 */
package app.ads;

import android.util.Log;

import com.rentanix.videomakerwithlyrics.activities.SplashActivity;

public class SplitInstallFailureListener implements com.google.android.play.core.tasks.OnFailureListener {
    public final SplashActivity activity;

    public SplitInstallFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        Log.d("@@", "splitInstallManager onFailure " + e.toString());
    }
}
