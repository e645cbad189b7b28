/*
 * Robolectric tests for the music picker, built on MusicScreen helpers. They check that it shows
 * three tabbed pages, that selecting the third tab moves the pager and resumes
 * OnlineMusicFragment, and that back finishes the screen. Finishing without a choice opens the
 * movie step with the default track.
 */
package com.rentanix.videomakerwithlyrics.activities;

import static org.junit.Assert.*;

import androidx.viewpager.widget.ViewPager;

import app.music.cutter.MusicScreen;

import com.google.android.material.tabs.TabLayout;
import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.fragment.music.OnlineMusicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SelectMusicActivityTest {

    @Test
    public void showsThreeTabbedPagesAndBackCloses() {
        SelectMusicActivity activity = MusicScreen.start();
        ViewPager pager = activity.findViewById(R.id.container);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, tabs.getTabCount());

        tabs.getTabAt(2).select();
        // Lets the page change and the fragment lifecycle finish before the checks.
        MusicScreen.idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(MusicScreen.fragment(activity, OnlineMusicFragment.class).isResumed());

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishOpensMovieWithDefaultTrack() {
        SelectMusicActivity activity = MusicScreen.start();
        activity.findViewById(R.id.btnFinish).performClick();

        // The track file must exist with content once finish has run.
        File track = new File(MusicScreen.folder("Default Music"), "Default 1.mp3");
        MusicScreen.assertOpensMovie(activity, track);
        assertTrue(track.length() > 0);
    }
}
