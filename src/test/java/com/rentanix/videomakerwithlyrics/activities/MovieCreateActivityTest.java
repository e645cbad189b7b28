/*
 * Tests the movie screen end to end. setUp copies three photos and a track from test resources
 * into external storage, sets the static music fields, and registers the track's duration with the
 * media player shadow. start() opens the activity with the photos as the PHOTO extra. The tests
 * then drive preview playback, transition, filter and ratio choices, music changes, the back
 * confirmation, and export. save() polls until the saving overlay hides. The player and music
 * paths are static on MovieCreateActivity, so tests read them from the class, and a second start()
 * replaces the first screen's player.
 */
package com.rentanix.videomakerwithlyrics.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.transition.TransitionType;
import com.hw.photomovie.PhotoMoviePlayer;
import com.hw.photomovie.render.FilterType;

import c.h.a.dialog.ConfirmDiscardDialog;

import com.rentanix.videomakerwithlyrics.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MovieCreateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Absolute paths of the copied photos, in order, passed as the PHOTO extra.
     */
    private final ArrayList<String> photos = new ArrayList<>();
    private File track;

    /** Three photos and a track on the device, handed over the way the music screen's save does. */
    @Before
    public void setUp() throws Exception {
        // Both storage permissions are granted before any activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 1; i <= 3; i++) {
            // photo1.png to photo3.png go into Pictures; the third path is later matched in the
            // export and deleted to force a failed save.
            photos.add(copy("photo" + i + ".png", "Pictures").getPath());
        }
        track = copy("track.mp3", "Music");
        // All three static music fields point at the same copied track, as if the music screen had
        // just saved it.
        MovieCreateActivity.musicUri = Uri.parse(track.getPath());
        MovieCreateActivity.audioPath = track.getPath();
        MovieCreateActivity.musicPath = track.getPath();
        // A 2000 ms duration with no preparation delay is registered so the shadowed MediaPlayer
        // can load the track.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private File copy(String name, String folder) throws Exception {
        // Files.copy throws if the target already exists, so each file is written only once per
        // setUp.
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/movie/" + name)) {
            Files.copy(in, file.toPath());
        }
        return file;
    }

    private MovieCreateActivity start() {
        Intent intent = new Intent(app, MovieCreateActivity.class).putStringArrayListExtra("PHOTO", photos);
        MovieCreateActivity activity = Robolectric.buildActivity(MovieCreateActivity.class, intent).setup().get();
        // idle(0) runs queued main-looper work without advancing the clock.
        idle(0);
        return activity;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static RecyclerView.ViewHolder row(MovieCreateActivity activity, int list, int position) {
        // Returns null when the position has no bound view holder.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    /** Taps "finish" and waits until the export running on the exporter's thread has reported its end. */
    private static void save(MovieCreateActivity activity) throws InterruptedException {
        activity.findViewById(R.id.btnFinish).performClick();
        assertEquals(View.VISIBLE, activity.savingLayout.getVisibility());
        assertFalse(MovieCreateActivity.moviePlayer.isPlaying());
        // The export runs on another thread, so the loop sleeps in real time and drains the main
        // looper each round. It gives up after 1000 rounds of 10 ms, about ten seconds, and the
        // assert after it then fails.
        for (int i = 0; i < 1000 && activity.savingLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.savingLayout.getVisibility());
    }

    private static File savedVideo(MovieCreateActivity activity) {
        // The next started intent must open PlayVideo; the file comes from the path of its "VIDEO"
        // Uri.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), next.getComponent().getClassName());
        return new File(((Uri) next.getParcelableExtra("VIDEO")).getPath());
    }

    @Test
    public void previewPlaysTheClipLoopsAndPauses() {
        MovieCreateActivity activity = start();
        assertFalse(activity.progressDialog.isShowing());
        // Three photos give three segments and a 7-second clip, shown as 00:07 with a seek bar
        // maximum of 7.
        assertEquals(3, activity.movieClip.segments.size());
        assertEquals("00:07", activity.totalTimeText.getText().toString());
        assertEquals(7, activity.seekBar.getMax());
        assertTrue(MovieCreateActivity.moviePlayer.isPlaying());
        assertTrue(MovieCreateActivity.moviePlayer.musicPlayer.mediaPlayer.isPlaying());

        // After 2.1 s of playback the clock reads 00:02 and the controls are still shown.
        idle(2100);
        assertEquals("00:02", activity.currentTimeText.getText().toString());
        assertEquals(View.VISIBLE, activity.controlContainer.getVisibility());
        // The controls are gone by 4.1 s. After a tap on the preview they are still shown 3 s
        // later but gone at 4 s.
        idle(2000);
        assertEquals(View.GONE, activity.controlContainer.getVisibility());
        activity.textureView.performClick();
        assertEquals(View.VISIBLE, activity.controlContainer.getVisibility());
        idle(3000);
        assertEquals(View.VISIBLE, activity.controlContainer.getVisibility());
        idle(1000);
        assertEquals(View.GONE, activity.controlContainer.getVisibility());
        assertTrue(MovieCreateActivity.moviePlayer.isPlaying());
        // After 7.1 s in all, the 7-second clip has looped back to its start while still playing.
        assertTrue(activity.seekBar.getProgress() <= 1);

        // Pausing stops both the movie and its music; the time text then stays frozen for 2 s and
        // moves again after resuming.
        activity.playPauseView.performClick();
        assertFalse(MovieCreateActivity.moviePlayer.isPlaying());
        assertFalse(MovieCreateActivity.moviePlayer.musicPlayer.mediaPlayer.isPlaying());
        String paused = activity.currentTimeText.getText().toString();
        idle(2000);
        assertEquals(paused, activity.currentTimeText.getText().toString());
        activity.playPauseView.performClick();
        idle(2000);
        assertTrue(MovieCreateActivity.moviePlayer.isPlaying());
        assertFalse(paused.equals(activity.currentTimeText.getText().toString()));
    }

    @Test
    public void missingPhotoClosesTheLoadingDialogWithoutPlaying() {
        // With the second photo gone, loading ends with the dialog closed, nothing playing, and a
        // total of 00:00.
        new File(photos.get(1)).delete();
        MovieCreateActivity activity = start();
        assertFalse(activity.progressDialog.isShowing());
        assertFalse(MovieCreateActivity.moviePlayer.isPlaying());
        assertEquals("00:00", activity.totalTimeText.getText().toString());
    }

    @Test
    public void transitionTapHighlightsItAndRebuildsThePreview() {
        MovieCreateActivity activity = start();
        // Pausing first shows that the transition tap restarts playback itself.
        activity.playPauseView.performClick();
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.recyclerTransfer)).getAdapter().getItemCount());
        // Row 3 of the seven transitions is HORIZONTAL_TRANS. The tap shows the progress dialog,
        // sets the type on the activity and the clip, and keeps the same clip object in the
        // player.
        row(activity, R.id.recyclerTransfer, 3).itemView.performClick();
        assertTrue(activity.progressDialog.isShowing());
        assertEquals(TransitionType.HORIZONTAL_TRANS, activity.transitionType);
        assertSame(activity.movieClip, MovieCreateActivity.moviePlayer.movie);
        assertEquals(TransitionType.HORIZONTAL_TRANS, activity.movieClip.transition);
        // 100 ms later the dialog is closed and both the player and the play/pause view are
        // playing again.
        idle(100);
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(MovieCreateActivity.moviePlayer.isPlaying());
        assertTrue(activity.playPauseView.playing);
        int selected = activity.getResources().getColor(R.color.selected_border);
        // Only the tapped row's label takes the selected_border colour.
        assertEquals(selected, ((TextView) row(activity, R.id.recyclerTransfer, 3).itemView.findViewById(R.id.transfer_txt)).getCurrentTextColor());
        assertFalse(selected == ((TextView) row(activity, R.id.recyclerTransfer, 0).itemView.findViewById(R.id.transfer_txt)).getCurrentTextColor());
    }

    @Test
    public void filterTapGoesOnThePreviewAndTheExport() throws Exception {
        MovieCreateActivity activity = start();
        // Page 1 of the view pager holds the filter list; 100 ms of idling lets that page create
        // its views.
        activity.viewPager.setCurrentItem(1);
        idle(100);
        assertEquals(FilterType.values().length, ((RecyclerView) activity.findViewById(R.id.recyclerFilter)).getAdapter().getItemCount());
        // Filter rows follow FilterType order, one per value, so GRAY's ordinal is its row.
        row(activity, R.id.recyclerFilter, FilterType.GRAY.ordinal()).itemView.performClick();
        assertEquals(FilterType.GRAY, activity.renderer.filter);
        assertNotNull(activity.textureView.getColorFilter());
        save(activity);
        // The filter reaches the export as well as the preview, since the saved file's bytes
        // contain "filter GRAY".
        assertTrue(new String(Files.readAllBytes(savedVideo(activity).toPath())).contains("filter GRAY"));
    }

    @Test
    public void musicButtonOpensTheMusicScreenWithTheSamePhotos() {
        MovieCreateActivity activity = start();
        activity.viewPager.setCurrentItem(2);
        idle(100);
        // The music button, on page 2, must pass the same photo paths on to SelectMusicActivity.
        activity.findViewById(R.id.change_music).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectMusicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(photos, next.getStringArrayListExtra("PHOTO"));
        // The movie screen that the new music opens lets the old preview's player go.
        MediaPlayer old = MovieCreateActivity.moviePlayer.musicPlayer.mediaPlayer;
        start();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(old).getState());
    }

    @Test
    public void musicPickedAsContentGivesItsFileToTheExport() {
        MovieCreateActivity activity = start();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, "picked.mp3");
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, Environment.DIRECTORY_MUSIC);
        // The content Uri comes from the shadowed media store and is registered with the player
        // shadow. It is then handed back to the screen as a RESULT_OK with that Uri as data.
        Uri picked = activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, picked), new ShadowMediaPlayer.MediaInfo(2000, 0));
        activity.onActivityResult(234, Activity.RESULT_OK, new Intent().setData(picked));
        // The media store keeps the file in Music under the given name (with a number of its own added).
        assertTrue(MovieCreateActivity.musicPath.startsWith(new File(track.getParentFile(), "picked").getPath()));
        assertTrue(MovieCreateActivity.musicPath.endsWith(".mp3"));
    }

    @Test
    public void ratioButtonsResizeThePreviewAndMarkTheChoice() {
        MovieCreateActivity activity = start();
        activity.viewPager.setCurrentItem(3);
        idle(100);
        View frame = activity.ratioFrame;
        View space = (View) frame.getParent();
        // Page 3 holds the ratio buttons, and border_1 marks the choice shown at start.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.border_1).getVisibility());
        // 16:9 reshows the loading dialog and then fits the frame to its parent's width. 9:16
        // later fits it to the parent's height. Each ratio is checked within a 0.02 tolerance, and
        // its own border is marked.
        activity.findViewById(R.id.btn169).performClick();
        assertTrue(activity.progressDialog.isShowing());
        idle(100);
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(16 / 9f, frame.getWidth() / (float) frame.getHeight(), 0.02f);
        assertEquals(space.getWidth(), frame.getWidth());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.border_3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.border_1).getVisibility());
        activity.findViewById(R.id.btn916).performClick();
        idle(100);
        assertEquals(9 / 16f, frame.getWidth() / (float) frame.getHeight(), 0.02f);
        assertEquals(space.getHeight(), frame.getHeight());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.border_2).getVisibility());
        assertTrue(MovieCreateActivity.moviePlayer.isPlaying());
    }

    @Test
    public void backAsksFirstKeepStaysDiscardClosesAndStops() {
        MovieCreateActivity activity = start();
        // Back opens a ConfirmDiscardDialog, and "keep" closes it and leaves the screen open.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDiscardDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_keep).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btnBack).performClick();
        // The player is read before discard, which finishes the screen, stops the player, clears
        // its callback, and freezes the time text.
        PhotoMoviePlayer player = MovieCreateActivity.moviePlayer;
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_discard).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(player.isPlaying());
        assertNull(player.callback);
        String stopped = activity.currentTimeText.getText().toString();
        idle(2000);
        assertEquals(stopped, activity.currentTimeText.getText().toString());
    }

    @Test
    public void saveExportsTheVideoOpensItAndReportsAFailure() throws Exception {
        MovieCreateActivity activity = start();
        save(activity);
        // A finished export leaves the saving text at the saving string followed by " 100%".
        assertEquals(activity.getString(R.string.str_saving_video) + " 100%", activity.savingText.getText().toString());
        File video = savedVideo(activity);
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        assertEquals(folder, video.getParentFile());
        // Names are Story_maker_, four digits, then five underscore-separated two-digit groups,
        // then .mp4.
        assertTrue(video.getName().matches("Story_maker_\\d{4}(_\\d\\d){5}\\.mp4"));
        String content = new String(Files.readAllBytes(video.toPath()));
        // The file must mention the track path after "audio" and the third photo's path after
        // "GRADIENT".
        assertTrue(content.contains("audio " + track.getPath()) && content.contains("GRADIENT " + photos.get(2)));

        Thread.sleep(1100); // the file name carries the wall-clock second
        // With the third photo deleted, the second save raises the failed toast, opens nothing,
        // keeps the screen open, and leaves only the first video in the folder.
        new File(photos.get(2)).delete();
        save(activity);
        assertEquals(activity.getString(R.string.str_save_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals(1, folder.list().length);
    }
}
