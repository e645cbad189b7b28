/*
 * Robolectric tests for the settings screen: share and privacy links, back, the rate dialog's star
 * logic, and sizing of the ad area when no ad fills it. tap() clicks a view, runs posted work and
 * returns the next started intent, or null if nothing started.
 */
package com.rentanix.videomakerwithlyrics.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentanix.videomakerwithlyrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.music.transition.model.RatingPrefs;
import c.h.a.dialog.RateDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The expected store page for this package. The share text must end with it, and a five-star
     * submit opens it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.rentanix.videomakerwithlyrics";

    private static Intent tap(SettingActivity activity, View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void shareAndPrivacyOpenPagesAndBackCloses() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent chooser = tap(settings, settings.findViewById(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        Intent policy = tap(settings, settings.findViewById(R.id.privacy));
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // Privacy opens a fixed address through ACTION_VIEW.
        assertEquals("https://policy.example/privacy", policy.getDataString());

        // Back starts nothing and finishes the screen.
        assertNull(tap(settings, settings.findViewById(R.id.backBtn)));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateDialogStarsPickFeedbackOrStore() {
        // Clearing the static instance makes the dialog start from a fresh one in this test.
        RatingPrefs.instance = null;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rate).performClick();
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        TextView submit = dialog.findViewById(R.id.tv_submit);

        // No star: the rating bar shakes and nothing opens.
        submit.performClick();
        // With no star chosen, submit only starts a shake animation on the rating bar.
        assertNotNull(dialog.ratingBar.getAnimation());
        assertNull(shadowOf(settings).getNextStartedActivity());

        // Three stars turn submit into the feedback action, fill stars up to the third and blur
        // the rest, and submit then opens an email chooser.
        dialog.findViewById(R.id.star_3).performClick();
        assertEquals(settings.getString(R.string.rating_dialog_feedback_title), submit.getText().toString());
        assertEquals(R.drawable.ic_star, shadowOf(((ImageView) dialog.findViewById(R.id.star_3)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_star_blur, shadowOf(((ImageView) dialog.findViewById(R.id.star_4)).getDrawable()).getCreatedFromResId());
        Intent mail = tap(settings, submit);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertEquals("message/rfc822", ((Intent) mail.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        // Five stars turn submit into a store link, and opening it stores rated = true in the
        // rating preferences.
        dialog.findViewById(R.id.star_5).performClick();
        assertEquals(settings.getString(R.string.rating_dialog_submit), submit.getText().toString());
        Intent store = tap(settings, submit);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE, store.getDataString());
        assertTrue(settings.getSharedPreferences("rating", Context.MODE_PRIVATE).getBoolean("rated", false));

        // Later closes the dialog.
        dialog.findViewById(R.id.tv_later).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Fixes the screen at 360×640 dp with xxhdpi's 3× density, so pixel sizes are deterministic.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void noFillSizesThenCollapsesAdArea() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, settings.nativeAdLayout.getVisibility());
        // 990 px at this 3× density is 330 dp. The static keeps the computed size even after the
        // area's own height drops to 0 on no fill.
        assertEquals(990, SettingActivity.adAreaHeight);
        RelativeLayout area = settings.findViewById(R.id.adsetting);
        assertEquals(0, area.getLayoutParams().height);
    }
}
