package app.ads;

import com.google.android.material.tabs.TabLayout;
import com.rentanix.videomakerwithlyrics.activities.PhotoEdit;

/**
 * Tab listener for the photo edit screen; all three callbacks do nothing visible.
 */
public class PhotoEditTabListener implements TabLayout.c_2 {
    public final PhotoEdit activity;

    public PhotoEditTabListener(PhotoEdit activity) {
        this.activity = activity;
    }

    @Override
    public void c(TabLayout.f tab) {
        // The tab index is read but not used.
        int index = tab.d;
    }

    @Override
    public void a(TabLayout.f tab) {

    }

    @Override
    public void b(TabLayout.f tab) {

    }
}
