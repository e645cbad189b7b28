package app.creation.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ads.HomeCallback;
import app.music.cutter.CategoryTabsFragment;
import app.music.cutter.MusicScreen;
import app.music.cutter.SongListFragment;

import catalogue.CatalogueServer;

import com.rentanix.videomakerwithlyrics.R;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;
import com.rentanix.videomakerwithlyrics.activities.MovieCreateActivity;
import com.rentanix.videomakerwithlyrics.activities.SelectMusicActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MusicDownloadAdapterTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void downloadStoresTrackSwitchesRowToUseAndSavedCutOpensMovie() throws Exception {
        File root = MusicScreen.catalogue(temp.getRoot());
        server = CatalogueServer.start(root, MusicScreen.port());
        HomeActivity.mediaItems = new ArrayList<>();
        try (InputStream in = new URL("http://127.0.0.1:" + MusicScreen.port() + "/audiostatus").openStream()) {
            new HomeCallback(null).onResponse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        File stored = new File(MusicScreen.folder("Download"), "1_a.mp3");
        MusicScreen.register(stored, 2000);
        SelectMusicActivity activity = MusicScreen.start();
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
        MusicScreen.idle();
        SongListFragment page = (SongListFragment) MusicScreen.fragment(activity, CategoryTabsFragment.class)
                .getChildFragmentManager().getFragments().get(0);
        MusicDownloadAdapter.DownloadViewHolder row =
                (MusicDownloadAdapter.DownloadViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("a", row.titleText.getText().toString());
        assertEquals(View.GONE, row.useButton.getVisibility());

        row.downloadButton.performClick();
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().findViewById(R.id.name_of_music) == null; i++) {
            Thread.sleep(50);
            MusicScreen.idle();
        }
        assertArrayEquals(Files.readAllBytes(new File(root, "Calm/a.mp3").toPath()), Files.readAllBytes(stored.toPath()));
        row = (MusicDownloadAdapter.DownloadViewHolder) page.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(View.VISIBLE, row.useButton.getVisibility());
        assertEquals(View.GONE, row.downloadButton.getVisibility());

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.buttonSelectSection).performClick();
        File cut = new File(MusicScreen.folder("MyMp3Cutter"), "MyMp3Cutter1_a.mp3");
        assertTrue(cut.length() > 0);
        assertEquals(cut.getAbsolutePath(), MovieCreateActivity.musicPath);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MusicScreen.PHOTOS, next.getStringArrayListExtra("PHOTO"));
    }
}
