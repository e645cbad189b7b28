/*
 * Robolectric tests for three parts of the ads layer. The JSON parser records each request in the
 * session before checking success. The web view factory wires one client into the view, its chrome
 * client and the state holder. The string provider looks the ad unit up in the "ad_unit_usages"
 * preferences.
 */
package app.ads.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsNetAndroidTest {
    @Test
    public void parserGivesTheAdsArrayAndRecordsTheRequestFirst() throws Exception {
        AdsSession session = new AdsSession();
        AdRequest request = new AdRequest();
        AdsJsonParser parser = new AdsJsonParser(session, request);

        // The parser returns the array found under json.ads, wrapped in the response.
        AdResponse response = parser.parse(new JSONObject("{\"success\":true,\"json\":{\"ads\":[{\"id\":7}]}}"));
        assertEquals(7, ((JSONArray) response.get()).getJSONObject(0).getInt("id"));
        // The first pending entry holds the very request passed to the parser.
        assertSame(request, session.pendingRequests.requests.peekFirst().get());

        try {
            // A success of false makes parse throw; the size check that follows shows the request
            // was still queued a second time.
            parser.parse(new JSONObject("{\"success\":false,\"json\":{\"ads\":[]}}"));
            fail();
        } catch (AdException e) {
            assertEquals("process json failed", e.getMessage());
        }
        assertEquals(2, session.pendingRequests.requests.size());
    }

    @Test
    public void webViewFactoryBuildsTheViewAndFillsTheHolder() {
        AdWebViewFactory factory = new AdWebViewFactory(RuntimeEnvironment.getApplication(), new AdConfig(),
                "https://ads.example/", false, true, null, null, new AdSizeSpec(), null, null, null, null, true);

        // The factory's product is an AdWebViewClient whose webView field is the view it created.
        AdWebViewClient client = (AdWebViewClient) factory.get();
        AdWebView view = client.webView;
        StateHolder holder = view.holder;
        // The view is built on a wrapped context, and one client instance is shared by the web
        // view, the chrome client, the holder, its event hub and its monitor; the monitor also
        // keeps the view's own settings.
        assertTrue(view.getContext() instanceof AdContextWrapper);
        assertSame(client, shadowOf(view).getWebViewClient());
        assertSame(client, ((AdWebChromeClient) shadowOf(view).getWebChromeClient()).client);
        assertSame(client, holder.view);
        assertSame(client, holder.eventHub.view);
        assertTrue(holder.allowSkip);
        assertSame(client, holder.monitor.client);
        assertSame(view.getSettings(), holder.monitor.settings);
        assertNull(holder.callback);
    }

    @Test
    public void stringProviderResolvesTheAdUnitAndRefusesNull() {
        Context context = RuntimeEnvironment.getApplication();
        // commit stores the unit-1 mapping before the provider reads it.
        context.getSharedPreferences("ad_unit_usages", Context.MODE_PRIVATE).edit()
                .putString("unit-1", "banner").commit();
        AdConfig config = new AdConfig();
        config.adUnitId = "unit-1";
        StringProvider provider = new StringProvider(new StringModule(context, config));
        // The provider reads config.adUnitId again on each get, so changing the field afterwards
        // changes the key it looks up.
        assertEquals("banner", provider.get());

        config.adUnitId = "unit-2";
        // unit-2 has no entry, so the lookup finds nothing and get throws this
        // NullPointerException instead of returning null.
        try {
            provider.get();
            fail();
        } catch (NullPointerException e) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }
    }
}
