/*
 * Shared helpers for the music-screen tests. start opens SelectMusicActivity with two photo paths
 * as the PHOTO extra, and idle and await drive the main looper. folder, register and catalogue set
 * up track files and their fake durations under external storage. port reads the port of the
 * catalogue_url resource, so a local server started on it answers the app's requests, and
 * assertOpensMovie checks the hand-off to MovieCreateActivity.
 */
package app.music.cutter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;
import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;
import com.rentanix.videomakerwithlyrics.activities.SelectMusicActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public final class MusicScreen {
    /**
     * The photo paths passed to the music screen and expected back in the movie screen's intent.
     */
    public static final ArrayList<String> PHOTOS = new ArrayList<>(List.of("/p/a.jpg", "/p/b.jpg"));

    /** As SelectedPhoto opens it. */
    public static SelectMusicActivity start() {
        // A list a test has already set is kept; otherwise an empty list replaces null.
        if (HomeActivity.mediaItems == null) {
            HomeActivity.mediaItems = new ArrayList<>();
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("PHOTO", PHOTOS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMusicActivity.class).putExtras(bundle);
        SelectMusicActivity activity = Robolectric.buildActivity(SelectMusicActivity.class, intent).setup().get();
        // Runs pending main-thread work so the screen is settled before the caller inspects it.
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (network, AsyncTask) finish, up to 5 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 100 tries of 50 ms give the 5 s limit; the loop stops early once done holds and simply
        // returns on timeout, leaving the caller's assertions to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling after each sleep delivers results that background threads have posted to the
            // main looper.
            idle();
        }
    }

    public static File folder(String name) {
        // Every folder sits under one app directory in external storage, e.g. folder("Download").
        return new File(Environment.getExternalStorageDirectory(), "Video Maker With Lyrics/" + name);
    }

    /** The track's duration and playback, for Robolectric's media shadows. */
    public static void register(File track, int durationMs) {
        String path = track.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Calm (a, b) and Party (c, d), each track a few distinct bytes. */
    public static File catalogue(File root) throws IOException {
        String[] tracks = {"Calm/a", "Calm/b", "Party/c", "Party/d"};
        for (int i = 0; i < 4; i++) {
            File file = new File(root, tracks[i] + ".mp3");
            file.getParentFile().mkdirs();
            // Sizes of 1000 to 1003 bytes make each file distinct, so serving the wrong file would
            // fail a byte comparison.
            Files.write(file.toPath(), new byte[1000 + i]);
        }
        return root;
    }

    public static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.catalogue_url)).getPort();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The movie screen was opened with the photos and this file as its music. */
    public static void assertOpensMovie(Activity activity, File music) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHOTOS, next.getStringArrayListExtra("PHOTO"));
        // The music path is checked through MovieCreateActivity's static field, not through an
        // intent extra.
        assertEquals(music.getAbsolutePath(), MovieCreateActivity.musicPath);
    }

    public static <T extends Fragment> T fragment(SelectMusicActivity activity, Class<T> type) {
        // Searches only the activity's top-level fragments, so child fragments are not found;
        // returns null when none matches.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
