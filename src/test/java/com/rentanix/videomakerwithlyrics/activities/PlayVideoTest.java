/*
 * Robolectric tests for the finished-video screen. setUp writes two small eight-byte files into
 * the folder named after the app. open() builds PlayVideo with the first file's Uri as the VIDEO
 * extra and then runs posted main-thread work. The tests cover playback after preparation, home
 * and back navigation, the one-time rate dialog, sharing through the media scanner, and how the ad
 * area behaves with and without a network.
 */
package com.rentanix.videomakerwithlyrics.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;


import app.ads.ShareScanListener;
import c.h.a.dialog.RateDialog;

import com.rentanix.videomakerwithlyrics.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {
    private Application app;
    private File video;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
        // The folder must exist before FileOutputStream can create files in it.
        folder.mkdirs();
        video = new File(folder, "first.mp4");
        for (File f : new File[]{video, new File(folder, "second.mp4")}) {
            FileOutputStream out = new FileOutputStream(f);
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            out.close();
        }
    }

    private PlayVideo open() {
        Intent intent = new Intent(app, PlayVideo.class).putExtra("VIDEO", Uri.fromFile(video));
        ActivityController<PlayVideo> controller = Robolectric.buildActivity(PlayVideo.class, intent).setup();
        // Runs work posted during setup, such as showing the rate dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void playsTheVideoWithControlsThenHomeAndBack() {
        PlayVideo activity = open();
        VideoView videoView = activity.findViewById(R.id.videoView);
        ShadowVideoView shadow = shadowOf(videoView);
        assertEquals(Uri.fromFile(video).toString(), shadow.getVideoURIString());
        assertSame(videoView, activity.videoView);
        // The shadow never prepares media itself. Calling the registered listener runs the
        // activity's on-ready code, and state START shows that start() was called.
        shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        activity.findViewById(R.id.home).performClick();
        // Home starts HomeActivity but keeps this screen open; only back finishes it.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogShowsOnFirstOpenOnly() {
        open();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof RateDialog);
        assertTrue(first.isShowing());
        assertFalse(app.getSharedPreferences("PREFERENCE", 0).getBoolean("firstrun", true));
        first.findViewById(R.id.tv_later).performClick();
        assertFalse(first.isShowing());

        open();
        assertSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareScansTheVideoThenSendsItsContentUri() {
        PlayVideo activity = open();
        activity.findViewById(R.id.share).performClick();
        // The shadow records each path that was handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(video.getPath()));

        // The scanner service is not in the test host: hand its answer to the app's listener.
        Uri content = Uri.parse("content://media/external/video/media/7");
        // On scan completion, the listener starts a chooser that wraps ACTION_SEND, carrying the
        // content Uri as the stream and text that includes the app's store page for this package.
        new ShareScanListener(activity).onScanCompleted(video.getPath(), content);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(content, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    /**
     * With a network, the native ad layout stays gone and the ad area's height drops to 0. With no
     * active network, the whole area is hidden instead.
     */
    @Test
    public void adAreaFallsBackThenCollapsesOrHidesOffline() {
        PlayVideo activity = open();
        assertEquals(View.GONE, activity.nativeAdLayout.getVisibility());
        assertEquals(0, activity.findViewById(R.id.adsetting).getLayoutParams().height);

        // A null active network models being offline for the next open.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.adsetting).getVisibility());
    }
}
