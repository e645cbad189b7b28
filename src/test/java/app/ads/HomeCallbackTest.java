/*
 * Robolectric tests of the home screen's catalogue load. One serves the four-track catalogue from
 * a local HTTP server on the configured port and checks the fields parsed for one track; the other
 * starts no server and checks that the failure is only logged. The static HomeActivity.mediaItems
 * carries the result, and MusicScreen.await polls for it while the load runs in the background.
 */
package app.ads;

import static org.junit.Assert.*;

import app.music.cutter.MusicScreen;
import app.music.transition.MusicTrack;

import catalogue.CatalogueServer;

import com.rentanix.videomakerwithlyrics.activities.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeCallbackTest {
    @Test
    public void homeLoadsCatalogueFromServer() throws Exception {
        HttpServer server = CatalogueServer.start(MusicScreen.catalogue(Files.createTempDirectory("tracks").toFile()), MusicScreen.port());
        try {
            Robolectric.buildActivity(HomeActivity.class).setup();
            // Waits up to 5 s for the background load; finally stops the server even if the
            // activity setup throws.
            MusicScreen.await(() -> HomeActivity.mediaItems.size() == 4);
        } finally {
            server.stop(0);
        }
        assertEquals(4, HomeActivity.mediaItems.size());
        // Index 3 is the catalogue's Party/d, so its file name joins category id and name as 2_d.
        MusicTrack track = HomeActivity.mediaItems.get(3);
        assertEquals("2_d", track.fileName);
        assertEquals("http://127.0.0.1:" + MusicScreen.port() + "/tracks/Party/d.mp3", track.downloadUrl);
        assertEquals("Party", track.category);
        assertEquals("2", track.categoryId);
        assertEquals("d", track.displayName);
    }

    @Test
    public void failedRequestLeavesListEmpty() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No server is listening, so the request fails; the wait ends once HomeActionListener
        // logs, and the activity must stay open with an empty list.
        MusicScreen.await(() -> !ShadowLog.getLogsForTag("HomeActionListener").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("HomeActionListener").isEmpty());
        assertTrue(HomeActivity.mediaItems.isEmpty());
        assertFalse(activity.isFinishing());
    }
}
