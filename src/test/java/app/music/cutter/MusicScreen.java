package app.music.cutter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;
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
import java.util.Arrays;

/** Test support: opens the music screen as SelectedPhoto does; registers tracks with the media shadows. */
public final class MusicScreen {
    public static final ArrayList<String> PHOTOS = new ArrayList<>(Arrays.asList("/p/a.jpg", "/p/b.jpg"));

    public static SelectMusicActivity start() {
        if (HomeActivity.mediaItems == null) {
            HomeActivity.mediaItems = new ArrayList<>();
        }
        MusicListFragment.lastSeekStart = -1;
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("PHOTO", PHOTOS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMusicActivity.class).putExtras(bundle);
        SelectMusicActivity activity = Robolectric.buildActivity(SelectMusicActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's folder on external storage, e.g. "Download" or "MyMp3Cutter". */
    public static File folder(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Video Maker With Lyrics/" + name);
    }

    /** The track's duration for MediaMetadataRetriever and its playback for MediaPlayer. */
    public static void register(File track, int durationMs) {
        String path = track.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** A catalogue folder of two categories, Calm (a, b) and Party (c, d), each track a few distinct bytes. */
    public static File catalogue(File root) throws IOException {
        String[][] tracks = {{"Calm", "a"}, {"Calm", "b"}, {"Party", "c"}, {"Party", "d"}};
        for (int i = 0; i < tracks.length; i++) {
            File file = new File(root, tracks[i][0] + "/" + tracks[i][1] + ".mp3");
            file.getParentFile().mkdirs();
            byte[] data = new byte[1000 + i];
            Arrays.fill(data, (byte) i);
            Files.write(file.toPath(), data);
        }
        return root;
    }

    /** The port of the catalogue address the app is configured with. */
    public static int port() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.catalogue_url)).getPort();
    }

    public static <T extends Fragment> T fragment(SelectMusicActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
