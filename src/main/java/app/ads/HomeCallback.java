package app.ads;

import com.rentanix.videomakerwithlyrics.activities.HomeActivity;

/**
 * Holds the home activity for a string callback; no methods are defined here.
 */
public class HomeCallback implements c.a.b.m.b_2<String> {

    public final HomeActivity activity;

    public HomeCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
