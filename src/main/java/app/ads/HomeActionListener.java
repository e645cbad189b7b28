package app.ads;

import com.rentanix.videomakerwithlyrics.activities.HomeActivity;

/**
 * Holds the home activity for an action callback; no methods are defined here.
 */
public class HomeActionListener implements c.a.b.m.a_2 {
    public final HomeActivity activity;

    public HomeActionListener(HomeActivity activity) {
        this.activity = activity;
    }
}
