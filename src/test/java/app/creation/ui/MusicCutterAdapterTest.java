package app.creation.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.music.cutter.MusicScreen;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.android.material.tabs.TabLayout;
import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;
import com.rentanix.videomakerwithlyrics.activities.SelectMusicActivity;
import com.rentanix.videomakerwithlyrics.fragment.music.OnlineMusicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MusicCutterAdapterTest {

    @Test
    public void downloadedTrackIsListedCutAndSaved() throws Exception {
        File track = new File(MusicScreen.folder("Download"), "song.mp3");
        track.getParentFile().mkdirs();
        byte[] data = new byte[1000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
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
        assertEquals("song.mp3", ((TextView) dialog.findViewById(R.id.name_of_music)).getText().toString());
        ((CrystalRangeSeekbar) dialog.findViewById(R.id.rangeSeekbar)).setMinStartValue(1000).setMaxStartValue(3000).apply();
        dialog.findViewById(R.id.buttonSelectSection).performClick();

        File cut = new File(MusicScreen.folder("MyMp3Cutter"), "MyMp3Cuttersong.mp3");
        assertArrayEquals(Arrays.copyOfRange(data, 250, 750), Files.readAllBytes(cut.toPath()));
        assertEquals(cut.getAbsolutePath(), MovieCreateActivity.musicPath);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MusicScreen.PHOTOS, next.getStringArrayListExtra("PHOTO"));
    }
}
