/*
 * Volley error listener whose only callback writes the VolleyError at error level under tag
 * "HomeActionListener".
 */
package app.ads;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;

/**
 * Logs a failed catalogue request; the music list stays empty.
 */
public class HomeActionListener implements Response.ErrorListener {
    public final HomeActivity activity;

    public HomeActionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No retry is scheduled and no message is shown to the user from here.
        Log.e("HomeActionListener", "Catalogue request failed: " + error);
    }
}
