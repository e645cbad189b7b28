package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.music.cutter.MusicScreen;
import app.music.transition.MusicTrack;

import catalogue.CatalogueServer;

import com.rentanix.videomakerwithlyrics.activities.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeCallbackTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            MusicScreen.idle();
        }
    }

    @Test
    public void homeLoadsCatalogueFromServer() throws Exception {
        HttpServer server = CatalogueServer.start(MusicScreen.catalogue(temp.getRoot()), MusicScreen.port());
        try {
            Robolectric.buildActivity(HomeActivity.class).setup();
            await(() -> HomeActivity.mediaItems.size() == 4);
        } finally {
            server.stop(0);
        }
        assertEquals(4, HomeActivity.mediaItems.size());
        MusicTrack track = HomeActivity.mediaItems.get(3);
        assertEquals("2_d", track.title);
        assertEquals("http://127.0.0.1:" + MusicScreen.port() + "/tracks/Party/d.mp3", track.artist);
        assertEquals("Party", track.album);
        assertEquals("2", track.duration);
        assertEquals("d", track.path);
    }

    @Test
    public void failedRequestLeavesListEmpty() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> !ShadowLog.getLogsForTag("HomeActionListener").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("HomeActionListener").isEmpty());
        assertTrue(HomeActivity.mediaItems.isEmpty());
        assertFalse(activity.isFinishing());
    }
}
