/*
 * Robolectric tests of the default-music page. It lists the four bundled tracks, and tapping one
 * opens a cut dialog that plays it. Moving the range updates the time labels and seeks the player
 * to the range start, and no closes the dialog and releases the player. Saving writes the
 * proportional byte range and then opens the movie screen.
 */
package app.music.cutter;

import static app.music.cutter.MusicScreen.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.rentanix.videomakerwithlyrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MusicListFragmentTest {

    @Test
    public void defaultTrackOpensCutDialogWhereRangeSeeksPreviewAndNoCloses() {
        File dir = MusicScreen.folder("Default Music");
        // Only Default 2 gets a duration; 60000 ms shows as 01:00.
        MusicScreen.register(new File(dir, "Default 2.mp3"), 60000);
        MusicListFragment page = MusicScreen.fragment(MusicScreen.start(), MusicListFragment.class);
        // By the time the page is shown, Default Music holds four non-empty mp3 files, one per
        // list row.
        assertEquals(4, dir.listFiles(f -> f.getName().endsWith(".mp3") && f.length() > 0).length);
        assertEquals(4, page.list.getCount());
        assertEquals("Default 2", ((TextView) page.list.getChildAt(1).findViewById(R.id.tv_name)).getText());

        page.list.performItemClick(page.list.getChildAt(1), 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Default 2", text(dialog, R.id.name_of_music));
        assertEquals("01:00", text(dialog, R.id.textViewEnd));
        assertTrue(page.mediaPlayer.isPlaying());

        CrystalRangeSeekbar bar = dialog.findViewById(R.id.rangeSeekbar);
        // Values are milliseconds: 12000 and 30000 show as 00:12 and 00:30, and the player seeks
        // to the start, 12000.
        bar.setMinStartValue(12000).setMaxStartValue(30000).apply();
        // Idling runs the label and seek updates that were posted to the main thread.
        MusicScreen.idle();
        assertEquals("00:12", text(dialog, R.id.textViewStart));
        assertEquals("00:30", text(dialog, R.id.textViewEnd));
        assertEquals(12000, page.mediaPlayer.getCurrentPosition());

        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(page.mediaPlayer).getState());
    }

    @Test
    public void saveWritesExactlyTheRangesBytesAndOpensMovie() throws Exception {
        File source = new File(MusicScreen.folder("Default Music"), "Default 1.mp3");
        // The track is 10000 ms long, so the range 2000 to 6000 keeps the bytes from 20% to 60% of
        // the file.
        MusicScreen.register(source, 10000);
        MusicListFragment page = MusicScreen.fragment(MusicScreen.start(), MusicListFragment.class);
        page.list.performItemClick(page.list.getChildAt(0), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CrystalRangeSeekbar) dialog.findViewById(R.id.rangeSeekbar)).setMinStartValue(2000).setMaxStartValue(6000).apply();

        dialog.findViewById(R.id.buttonSelectSection).performClick();

        byte[] all = Files.readAllBytes(source.toPath());
        // The cut's name is MyMp3Cutter followed by the shown title, which has no extension.
        File cut = new File(MusicScreen.folder("MyMp3Cutter"), "MyMp3CutterDefault 1");
        assertArrayEquals(Arrays.copyOfRange(all, 2000 * all.length / 10000, 6000 * all.length / 10000),
                Files.readAllBytes(cut.toPath()));
        assertFalse(dialog.isShowing());
        MusicScreen.assertOpensMovie(page.getActivity(), cut);
    }
}
