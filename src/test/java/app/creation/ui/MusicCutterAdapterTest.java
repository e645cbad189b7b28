/*
 * Robolectric tests of the cutter list on the third music tab. A downloaded track is listed, and
 * its play dialog can be cancelled or used to cut and save a time range. A track the player cannot
 * open closes its dialog and shows a toast. Tracks are plain files in the app's Download folder,
 * with duration and playback faked through MusicScreen.register and Robolectric's media shadows.
 */
package app.creation.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import app.music.cutter.MusicScreen;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.tabs.TabLayout;
import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.SelectMusicActivity;
import com.rentanix.videomakerwithlyrics.fragment.music.OnlineMusicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class MusicCutterAdapterTest {

    @Test
    public void downloadedTrackIsListedCutAndSaved() throws Exception {
        File track = new File(MusicScreen.folder("Download"), "song.mp3");
        track.getParentFile().mkdirs();
        byte[] data = new byte[1000];
        // A fixed seed gives repeatable, varied bytes, so a cut taken at the wrong offset would
        // not match.
        new Random(1).nextBytes(data);
        Files.write(track.toPath(), data);
        // Registered as 4000 ms long; the cut is checked by mapping time to byte position in
        // proportion.
        MusicScreen.register(track, 4000);
        SelectMusicActivity activity = MusicScreen.start();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        MusicScreen.idle();

        RecyclerView list = MusicScreen.fragment(activity, OnlineMusicFragment.class).getView().findViewById(R.id.recycle_view1);
        assertEquals(1, list.getAdapter().getItemCount());
        MusicCutterAdapter.SongViewHolder row = (MusicCutterAdapter.SongViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("song.mp3", row.titleText.getText().toString());
        row.itemLayout.performClick();
        MusicCutterAdapter adapter = (MusicCutterAdapter) list.getAdapter();
        // Keeps the first dialog's player: pressing no must bring it to END, and the second click
        // opens the dialog again.
        MediaPlayer closed = adapter.player;
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(closed).getState());
        row.itemLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("song.mp3", MusicScreen.text(dialog, R.id.name_of_music));
        ((CrystalRangeSeekbar) dialog.findViewById(R.id.rangeSeekbar)).setMinStartValue(1000).setMaxStartValue(3000).apply();
        dialog.findViewById(R.id.buttonSelectSection).performClick();

        // The saved cut goes to the MyMp3Cutter folder, named by prefixing MyMp3Cutter to the
        // source file name.
        File cut = new File(MusicScreen.folder("MyMp3Cutter"), "MyMp3Cuttersong.mp3");
        assertArrayEquals(Arrays.copyOfRange(data, 250, 750), Files.readAllBytes(cut.toPath()));
        MusicScreen.assertOpensMovie(activity, cut);
        // Saving also brings the adapter's current player to END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(adapter.player).getState());
    }

    @Test
    public void trackThatCannotPlayClosesItsDialog() throws Exception {
        File track = new File(MusicScreen.folder("Download"), "bad.mp3");
        track.getParentFile().mkdirs();
        Files.write(track.toPath(), new byte[100]);
        // The duration metadata lets the file be listed, while any player opening this path throws
        // on setDataSource.
        ShadowMediaMetadataRetriever.addMetadata(track.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaPlayer.addException(DataSource.toDataSource(track.getAbsolutePath()), new IOException("unsupported"));
        // As on a device, a call in the wrong state (prepare after a failed setDataSource) throws.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        SelectMusicActivity activity = MusicScreen.start();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        MusicScreen.idle();

        RecyclerView list = MusicScreen.fragment(activity, OnlineMusicFragment.class).getView().findViewById(R.id.recycle_view1);
        // The click must not crash even though the track cannot play; the dialog ends up closed
        // and a toast names the file.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Cannot play bad.mp3", ShadowToast.getTextOfLatestToast());
    }
}
