package app.creation.ui;

import static org.junit.Assert.*;

import android.app.Dialog;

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

import java.io.File;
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
        new Random(1).nextBytes(data);
        Files.write(track.toPath(), data);
        MusicScreen.register(track, 4000);
        SelectMusicActivity activity = MusicScreen.start();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        MusicScreen.idle();

        RecyclerView list = MusicScreen.fragment(activity, OnlineMusicFragment.class).getView().findViewById(R.id.recycle_view1);
        assertEquals(1, list.getAdapter().getItemCount());
        MusicCutterAdapter.SongViewHolder row = (MusicCutterAdapter.SongViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("song.mp3", row.titleText.getText().toString());
        row.itemLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("song.mp3", MusicScreen.text(dialog, R.id.name_of_music));
        ((CrystalRangeSeekbar) dialog.findViewById(R.id.rangeSeekbar)).setMinStartValue(1000).setMaxStartValue(3000).apply();
        dialog.findViewById(R.id.buttonSelectSection).performClick();

        File cut = new File(MusicScreen.folder("MyMp3Cutter"), "MyMp3Cuttersong.mp3");
        assertArrayEquals(Arrays.copyOfRange(data, 250, 750), Files.readAllBytes(cut.toPath()));
        MusicScreen.assertOpensMovie(activity, cut);
    }
}
