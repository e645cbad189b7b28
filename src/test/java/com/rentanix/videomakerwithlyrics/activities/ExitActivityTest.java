/*
 * Tests the exit screen's two buttons and its native ad area. "No" finishes only the exit screen,
 * while "yes" also finishes an open home screen. On a fixed-size screen where no ad fills, the
 * area is first sized and then collapsed to zero height.
 */
package com.rentanix.videomakerwithlyrics.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RelativeLayout;

import com.rentanix.videomakerwithlyrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void noClosesOnlyExitAndYesClosesHomeToo() {
        // The home screen is built first so the test can observe what each exit choice does to it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        exitactivity exit = Robolectric.buildActivity(exitactivity.class).setup().get();
        exit.findViewById(R.id.no).performClick();
        // Idling runs any work the click posted to the main looper before finishing state is read.
        shadowOf(getMainLooper()).idle();
        assertTrue(exit.isFinishing());
        assertFalse(home.isFinishing());

        // A fresh exit screen is needed because the first one is already finishing.
        exitactivity exitAgain = Robolectric.buildActivity(exitactivity.class).setup().get();
        exitAgain.findViewById(R.id.yes).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(home.isFinishing());
        assertTrue(exitAgain.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void noFillSizesThenCollapsesAdArea() {
        exitactivity exit = Robolectric.buildActivity(exitactivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, exit.nativeAdLayout.getVisibility());
        assertEquals(990, exitactivity.adAreaHeight);
        RelativeLayout area = exit.findViewById(R.id.adsetting);
        // After no fill the area's layout height is set to zero, while adAreaHeight keeps the size
        // it was given earlier.
        assertEquals(0, area.getLayoutParams().height);
    }
}
