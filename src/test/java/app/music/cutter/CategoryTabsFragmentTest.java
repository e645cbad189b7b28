/*
 * Robolectric test that the category page builds one tab per category found in
 * HomeActivity.mediaItems, ordered by category id rather than list order. Each tab's list holds
 * that category's tracks in their original list order.
 */
package app.music.cutter;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.music.transition.MusicTrack;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;
import com.rentanix.videomakerwithlyrics.activities.SelectMusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryTabsFragmentTest {

    /**
     * File names follow the catalogue's id_name form, e.g. track("c", "Party", "2") has file name
     * 2_c.
     */
    private static MusicTrack track(String name, String category, String id) {
        return new MusicTrack(id + "_" + name, null, "http://127.0.0.1/" + name, category, id, name);
    }

    @Test
    public void oneTabPerCategoryInIdOrderEachPageListingItsTracks() {
        // Party's only track comes first: it still gets its tab.
        HomeActivity.mediaItems = new ArrayList<>(Arrays.asList(
                track("c", "Party", "2"), track("a", "Calm", "1"), track("b", "Calm", "1")));
        SelectMusicActivity activity = MusicScreen.start();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        MusicScreen.idle();

        // Calm (id 1) must come before Party (id 2), even though Party's track comes first in the
        // list.
        CategoryTabsFragment tabs = MusicScreen.fragment(activity, CategoryTabsFragment.class);
        assertEquals(2, tabs.tabLayout.getTabCount());
        for (int i = 0; i < 2; i++) {
            TextView name = tabs.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.name_tab);
            assertEquals(i == 0 ? "Calm" : "Party", name.getText().toString());
        }
        // Child fragment 0 is the Calm page; its row 1 is b, so a and b keep their list order.
        SongListFragment page = (SongListFragment) tabs.getChildFragmentManager().getFragments().get(0);
        assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        View row = page.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("b", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }
}
