/*
 * Tab listener created with a PhotoEdit reference; none of its three callbacks changes that
 * activity or any of its views.
 */
package app.ads;

import com.google.android.material.tabs.TabLayout;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

public class PhotoEditTabListener implements TabLayout.OnTabSelectedListener {
    public final PhotoEdit activity;

    public PhotoEditTabListener(PhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int index = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
