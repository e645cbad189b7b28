/*
 * Tests the screen that lists saved videos. Each test builds files in the app-named folder under
 * external storage, then opens the activity through open(), which idles the main looper and lays
 * out the list. The tests then check which .mp4 files are listed and in what order, the play
 * intent a row sends, that an empty folder gets created, and that the ad area hides without a
 * network.
 */
package com.rentanix.videomakerwithlyrics.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rentanix.videomakerwithlyrics.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {
    private Application app;
    private File folder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The folder takes its name from the app_name string; the empty-list test requires that it
        // does not yet exist.
        folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
    }

    private CreationActivity open() {
        CreationActivity activity = Robolectric.buildActivity(CreationActivity.class).setup().get();
        // Idling first lets work posted during setup run before the list is measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // An exact 480 by 800 layout makes the RecyclerView create its row views; without it
        // getChildAt(0) would find no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return activity;
    }

    @Test
    public void listsEveryMp4InReverseListingOrderAndOpensOne() throws Exception {
        File sub = new File(folder, "sub");
        sub.mkdirs();
        File a = new File(folder, "a.mp4");
        File b = new File(sub, "b.mp4");
        assertTrue(a.createNewFile() && b.createNewFile() && new File(folder, "notes.txt").createNewFile());
        // The expected order follows folder.listFiles: the subfolder adds b.mp4, a.mp4 adds
        // itself, and notes.txt adds nothing. The list is then reversed, so a listing of a.mp4,
        // sub, notes.txt gives b.mp4 first and then a.mp4.
        ArrayList<File> expected = new ArrayList<>();
        for (File f : folder.listFiles()) {
            if (f.equals(sub)) {
                expected.add(b);
            } else if (f.equals(a)) {
                expected.add(a);
            }
        }
        Collections.reverse(expected);

        CreationActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycle_view);
        // videoFiles is a static list, so it is read from the class after open has filled it.
        assertEquals(expected, CreationActivity.videoFiles);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals(expected.get(0).getName(), ((TextView) row.findViewById(R.id.video_name)).getText().toString());

        // Tapping the first row must start PlayVideo with that row's file as a file Uri under the
        // "VIDEO" extra.
        row.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), play.getComponent().getClassName());
        assertEquals(Uri.fromFile(expected.get(0)), play.getParcelableExtra("VIDEO"));
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noVideosGivesAnEmptyListAndMakesTheFolder() {
        assertFalse(folder.exists());
        CreationActivity activity = open();
        assertTrue(folder.isDirectory());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }

    @Test
    public void bannerAreaHidesWithNoNetwork() {
        assertEquals(View.VISIBLE, open().findViewById(R.id.ads_space).getVisibility());
        // The first activity opens with Robolectric's default network and shows the area. The
        // second opens after the active network is set to null and hides it.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open().findViewById(R.id.ads_space).getVisibility());
    }
}
