/*
 * Robolectric tests of downloading a catalogue track from the category page, with the track's URL
 * pointing at a local HTTP server. Pressing download stores the file in the Download folder under
 * its file name, shows the row's use button and opens the cut dialog, and saving there opens the
 * movie screen. A failed download instead shows a toast, closes the dialog and leaves no file
 * behind.
 */
package app.creation.ui;

import static org.junit.Assert.*;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.creation.ui.MusicDownloadAdapter.DownloadViewHolder;
import app.music.cutter.CategoryTabsFragment;
import app.music.cutter.MusicScreen;
import app.music.cutter.SongListFragment;
import app.music.transition.MusicTrack;

import catalogue.CatalogueServer;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.fragment.music.OnlineMusicFragment;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;
import com.rentanix.videomakerwithlyrics.activities.SelectMusicActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicDownloadAdapterTest {

    @Test
    public void downloadStoresTrackSwitchesRowToUseAndSavedCutOpensMovie() throws Exception {
        File root = MusicScreen.catalogue(Files.createTempDirectory("tracks").toFile());
        HttpServer server = CatalogueServer.start(root, MusicScreen.port());
        String url = "http://127.0.0.1:" + MusicScreen.port() + "/tracks/Calm/a.mp3";
        // The track list is set directly, so the server is only asked for the track file itself.
        HomeActivity.mediaItems = new ArrayList<>(List.of(new MusicTrack("1_a", null, url, "Calm", "1", "a")));
        File stored = new File(MusicScreen.folder("Download"), "1_a.mp3");
        // Registered before the file exists, so once downloaded it reports a 2000 ms duration to
        // the dialog.
        MusicScreen.register(stored, 2000);
        SelectMusicActivity activity = MusicScreen.start();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        MusicScreen.idle();
        SongListFragment page = (SongListFragment) MusicScreen.fragment(activity, CategoryTabsFragment.class)
                .getChildFragmentManager().getFragments().get(0);
        DownloadViewHolder row = (DownloadViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("a", row.titleText.getText().toString());
        // Before the download the use button is hidden.
        assertEquals(View.GONE, row.useButton.getVisibility());

        row.downloadButton.performClick();
        try {
            // finally stops the server even if the wait fails, so later tests can bind the same
            // port.
            MusicScreen.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.name_of_music) != null);
        } finally {
            server.stop(0);
        }
        // The stored file must equal the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(root, "Calm/a.mp3").toPath()), Files.readAllBytes(stored.toPath()));
        // Read again from the list so the check sees the row as it is bound now.
        row = (DownloadViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.useButton.getVisibility());

        ShadowDialog.getLatestDialog().findViewById(R.id.buttonSelectSection).performClick();
        // No range is set, so the save uses the dialog's default range; only a non-empty file with
        // the prefixed name is required.
        File cut = new File(MusicScreen.folder("MyMp3Cutter"), "MyMp3Cutter1_a.mp3");
        assertTrue(cut.length() > 0);
        MusicScreen.assertOpensMovie(activity, cut);

        // The downloaded-tracks page, made before the download, lists the track once it is shown.
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(2);
        MusicScreen.idle();
        assertEquals(1, MusicScreen.fragment(activity, OnlineMusicFragment.class).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void failedDownloadIsReportedAndLeavesTheRowToDownload() throws Exception {
        // The served root is an empty directory, so the request for gone.mp3 cannot be answered
        // with a file.
        HttpServer server = CatalogueServer.start(Files.createTempDirectory("tracks").toFile(), MusicScreen.port());
        String url = "http://127.0.0.1:" + MusicScreen.port() + "/tracks/Calm/gone.mp3";
        HomeActivity.mediaItems = new ArrayList<>(List.of(new MusicTrack("1_gone", null, url, "Calm", "1", "gone")));
        SelectMusicActivity activity = MusicScreen.start();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        MusicScreen.idle();
        SongListFragment page = (SongListFragment) MusicScreen.fragment(activity, CategoryTabsFragment.class)
                .getChildFragmentManager().getFragments().get(0);
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download).performClick();
        try {
            MusicScreen.await(() -> ShadowToast.getLatestToast() != null);
        } finally {
            server.stop(0);
        }
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No file, partial or complete, may remain under the name a successful download would have
        // used.
        assertFalse(new File(MusicScreen.folder("Download"), "1_gone.mp3").exists());
    }
}
