/*
 * Plain JUnit tests for small ads-layer helpers. They cover a composite schema factory that
 * delegates to the first factory supporting a class, a byte iterator over concatenated segments,
 * an event forwarder that routes callbacks to separate listeners, and providers that build or
 * return values. The forwarder test records each listener call in one list, so its final assertion
 * checks both which calls reach a listener and in what order.
 */
package app.ads.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;

public class AdsNetTest {
    /**
     * Builds a stub that returns info for any class but reports support only for the listed
     * classes, so which stub answers depends only on the composite's support checks.
     */
    private static SchemaInfoFactory factory(SchemaInfo info, Class<?>... supported) {
        return new SchemaInfoFactory() {
            @Override
            public SchemaInfo schemaInfoFor(Class<?> cls) {
                return info;
            }

            @Override
            public boolean isSupported(Class<?> cls) {
                return Arrays.asList(supported).contains(cls);
            }
        };
    }

    @Test
    public void compositeFactoryAnswersFromTheFirstSupportingFactory() {
        SchemaInfo first = new SchemaInfo() { };
        SchemaInfo second = new SchemaInfo() { };
        // Both stubs support String and the first one answers, so argument order settles which
        // factory wins when several support a class.
        CompositeSchemaInfoFactory composite = new CompositeSchemaInfoFactory(
                factory(first, String.class), factory(second, String.class, Integer.class));

        assertSame(first, composite.schemaInfoFor(String.class));
        assertSame(second, composite.schemaInfoFor(Integer.class));
        assertTrue(composite.isSupported(Integer.class));
        assertFalse(composite.isSupported(Long.class));
        try {
            // No stub supports Long, so the lookup throws rather than returning null, and the
            // message names the class.
            composite.schemaInfoFor(Long.class);
            fail();
        } catch (UnsupportedOperationException e) {
            assertEquals("No factory is available for message type: java.lang.Long", e.getMessage());
        }
    }

    @Test
    public void ropeIteratorWalksEverySegmentInOrder() {
        // The empty middle segment must be skipped without ending the walk early, and reading past
        // the last byte throws NoSuchElementException.
        RopeByteIterator it = new RopeByteIterator(new ConcatenatedBytes(new ByteSegment(new byte[]{1, 2}),
                new ByteSegment(new byte[0]), new ByteSegment(new byte[]{3})));
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        while (it.hasNext()) {
            read.write(it.nextByte());
        }
        assertArrayEquals(new byte[]{1, 2, 3}, read.toByteArray());
        try {
            it.nextByte();
            fail();
        } catch (NoSuchElementException expected) {
        }
        // A rope with no segments has nothing to read from the start.
        assertFalse(new RopeByteIterator(new ConcatenatedBytes()).hasNext());
    }

    @Test
    public void forwarderRoutesEachEventToItsListener() {
        List<String> events = new ArrayList<>();
        RewardInfo reward = new RewardInfo();
        // The expected list requires the forwarder to send opened to zzua and closed to zztz.
        AdEventForwarder forwarder = new AdEventForwarder(new AdListenerBase() {
            @Override
            public void zzua() {
                events.add("opened");
            }

            @Override
            public void zztz() {
                events.add("closed");
            }
        }, new ClickListener(() -> events.add("clicked")), new RewardListener(new RewardedVideoListener() {
            @Override
            public void onAdLeftApplication() {
                events.add("left");
            }

            @Override
            public void onRewardedVideoCompleted() {
                events.add("completed");
            }
        }), new RewardManager() {
            @Override
            public void dispatch(RewardEvent event) {
                events.add(event.reward == reward ? "rewarded" : "other reward");
            }

            @Override
            public void onVideoStarted() {
                events.add("started");
            }
        });

        // The loaded, failed-to-load, ready and error calls add nothing to the list, so none of
        // them may reach the recording methods.
        forwarder.onAdLoaded(null);
        forwarder.onAdFailedToLoad(null, 3);
        forwarder.onAdReady(null);
        forwarder.onAdError(null, 1);
        forwarder.onAdOpened(null);
        forwarder.onAdClosed(null);
        forwarder.onAdLeftApplication(null);
        forwarder.onRewardedVideoCompleted(null);
        forwarder.onAdClicked(null);
        // The same reward instance must reach dispatch; any other object would record "other
        // reward".
        forwarder.onRewarded(null, reward);
        forwarder.onVideoStarted(null);

        assertEquals(Arrays.asList("opened", "closed", "left", "completed", "clicked", "rewarded", "started"),
                events);
    }

    @Test
    public void providersBuildOrReturnTheirValue() {
        ConfigProvider config = new ConfigProvider() { };
        AdsProvider ads = new AdsProvider() { };
        ClockProvider clock = new ClockProvider() { };
        // The factory calls each of its three suppliers and passes the results into the source it
        // builds.
        AdsSource source = (AdsSource) new AdsSourceFactory(() -> config, () -> ads, () -> clock).get();
        assertSame(config, source.config);
        assertSame(ads, source.ads);
        assertSame(clock, source.clock);

        AdValue value = new AdValue();
        assertSame(value, new ValueProvider(value).get());
        try {
            // A null value is refused at get with the same message the ad-unit provider gives.
            new ValueProvider(null).get();
            fail();
        } catch (NullPointerException e) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }
    }
}
