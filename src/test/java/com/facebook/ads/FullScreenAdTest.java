/*
 * Tests the full-screen ad wrappers and the loader behind them through the listener events they
 * produce. giveAd registers a prepared ad for a placement id, the wrappers load it, and idle runs
 * the main looper so that posted callbacks and timeouts fire. Heard records each callback as a
 * string, and take drains the list, so each assertion sees only the events since the previous one.
 * The last test also checks, in order, the HTTP pings the loader sends to the stub ping server.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.facebook.ads.internal.adapters.a_2;
import com.facebook.ads.internal.adapters.ae;
import com.facebook.ads.internal.adapters.au;
import com.facebook.ads.internal.adapters.d_2;
import com.facebook.ads.internal.b.e_2;
import com.facebook.ads.internal.b.n;
import com.facebook.ads.internal.controller.InterstitialAdController;
import com.facebook.ads.internal.controller.InterstitialAdCore;
import com.facebook.ads.internal.m.c_2;
import com.facebook.ads.internal.q.b_2;
import com.facebook.ads.internal.q.g;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AdPingServer;
import stubs.server.StubServers;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {

    /**
     * Base URL of the ping server; each tracked ad gets request, impression and click URLs below
     * it.
     */
    private static final String PINGS = "http://pings.ads.example/";

    /** Records what a full-screen ad's listener hears. */
    private static final class Heard implements AdListener, FullInterstitialListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdReady() {
            events.add("ready");
        }

        @Override
        public void onAdAttached(Ad ad) {
            events.add("displayed");
        }

        @Override
        public void onAdImpression() {
            events.add("impression");
        }

        @Override
        public void onAdVideoStarted() {
            events.add("video started");
        }

        @Override
        public void onAdVideoCompleted() {
            events.add("video completed");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onAdError(AdError error) {
            events.add("error " + error.getErrorCode());
        }

        /** The events heard since the last call. */
        List<String> take() {
            List<String> taken = new ArrayList<>(events);
            events.clear();
            return taken;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private static au giveAd(String placementId, b_2 type) {
        au ad = new au(type);
        e_2.addAd(placementId, new c_2(1000, new com.facebook.ads.internal.m.a_2(ad, null, null, null)));
        return ad;
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs whatever falls due; idle(0)
        // runs only what is already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void adLoaderWrapperLoadsShowsAndIsDismissed() {
        au ad = giveAd("fs-interstitial", b_2.INTERSTITIAL);
        AdLoaderWrapper wrapper = new AdLoaderWrapper(app, "fs-interstitial");
        Heard heard = new Heard();
        wrapper.setAdListener(heard);
        // Showing before any load returns false and the listener hears error 2006. A show after
        // the ad has been used fails the same way.
        assertFalse(wrapper.showAd());
        assertEquals(List.of("error 2006"), heard.take());

        wrapper.loadAd();
        // loadAd does not finish at once; the wrapper is ready only after the looper runs the
        // posted load.
        assertFalse(wrapper.isReady());
        idle(0);
        assertTrue(wrapper.isReady());
        assertEquals(List.of("loaded"), heard.take());
        assertTrue(wrapper.showAd());
        assertEquals(List.of("displayed", "impression"), heard.take());
        // Loading again while the ad is on screen is refused with error 2003, which is heard
        // before the click and dismiss events.
        wrapper.loadAd();
        ad.click();
        ad.dismiss();
        assertEquals(List.of("error 2003", "clicked", "dismissed"), heard.take());
        // Once dismissed, the ad is used up, so showing again fails as it did before any load.
        assertFalse(wrapper.showAd());
        assertEquals(List.of("error 2006"), heard.take());

        wrapper.loadAd();
        idle(0);
        // destroy clears readiness even though the loaded event had already been delivered.
        wrapper.destroy();
        assertFalse(wrapper.isReady());
        assertEquals(List.of("loaded"), heard.take());

        // No ad is registered for this placement, so the load ends with error 1001.
        AdLoaderWrapper unfilled = new AdLoaderWrapper(app, "fs-unfilled");
        unfilled.setAdListener(heard);
        unfilled.loadAd();
        idle(0);
        assertEquals(List.of("error 1001"), heard.take());
    }

    @Test
    public void interstitialAdWrapperPlaysItsVideo() {
        au ad = giveAd("fs-video", b_2.REWARDED_VIDEO);
        // A video length of 1000 ms, together with idle(1000) below, lets the video run to its
        // end.
        ad.videoMillis = 1000;
        InterstitialAdWrapper wrapper = new InterstitialAdWrapper(app, "fs-video");
        Heard heard = new Heard();
        wrapper.setAdListener(heard);
        assertFalse(wrapper.showAd());
        wrapper.loadAd();
        idle(0);
        assertTrue(wrapper.isReady());
        // The failed show made before loading is heard first. This wrapper also reports ready
        // after loaded.
        assertEquals(List.of("error 2006", "loaded", "ready"), heard.take());
        assertTrue(wrapper.showAd());
        // Showing uses the ad up, so it is no longer ready while on screen.
        assertFalse(wrapper.isReady());
        assertEquals(List.of("displayed", "impression", "video started"), heard.take());
        idle(1000);
        ad.click();
        ad.dismiss();
        assertEquals(List.of("video completed", "clicked", "dismissed"), heard.take());

        // A destroyed ad is no longer ready, and showing it reports the error.
        wrapper.loadAd();
        idle(0);
        wrapper.destroy();
        assertFalse(wrapper.isReady());
        assertFalse(wrapper.showAd());
        // Showing after destroy fails with the same error as showing before any load.
        assertEquals(List.of("loaded", "ready", "error 2006"), heard.take());

        // With noFill set, the load fails, and this wrapper reports error 2001 rather than the
        // 1001 seen from AdLoaderWrapper.
        giveAd("fs-failing", b_2.REWARDED_VIDEO).noFill = true;
        InterstitialAdWrapper failing = new InterstitialAdWrapper(app, "fs-failing");
        failing.setAdListener(heard);
        failing.loadAd();
        idle(0);
        assertFalse(failing.isReady());
        assertEquals(List.of("error 2001"), heard.take());
    }

    @Test
    public void rewardDataReachesTheRewardedAdOnly() {
        au ad = giveAd("fs-reward", b_2.REWARDED_VIDEO);
        InterstitialAdController controller = new InterstitialAdController(new InterstitialAdCore(app, "fs-reward", null));
        AdKeyValue early = new AdKeyValue();
        // Reward data set before the load reaches the ad once it loads; data set afterwards
        // reaches the ad at once.
        controller.a(early);
        controller.load(null);
        idle(0);
        assertSame(early, ad.reward);
        AdKeyValue late = new AdKeyValue();
        controller.a(late);
        assertSame(late, ad.reward);

        giveAd("fs-not-rewarded", b_2.INTERSTITIAL);
        InterstitialAdController other = new InterstitialAdController(new InterstitialAdCore(app, "fs-not-rewarded", null));
        other.load(null);
        idle(0);
        // For a placement given an INTERSTITIAL ad, setting reward data throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> other.a(late));
    }

    private static com.facebook.ads.internal.m.a_2 tracked(ae ad, String name) {
        // Builds an ad entry whose request, impression and click ping URLs are named after it, so
        // the ping list shows which ad each ping came from.
        return new com.facebook.ads.internal.m.a_2(ad, PINGS + name + "/request", PINGS + name + "/impression", PINGS + name + "/click");
    }

    @Test
    public void loaderTimesOutOnceMovesOnAndPingsOnceEach() throws Exception {
        StubServers.start();
        AdPingServer.received.clear();
        // The ads are listed in the order slow, unfilled, filled. Slow takes 500 ms to load, long
        // enough to time out; unfilled reports no fill; filled loads.
        ae slow = new ae();
        slow.loadMillis = 500;
        ae unfilled = new ae();
        unfilled.noFill = true;
        ae filled = new ae();
        e_2.addAd("fs-waterfall", new c_2(100, tracked(slow, "slow"), tracked(unfilled, "unfilled"), tracked(filled, "filled")));
        n loader = new n(app, new com.facebook.ads.internal.b.a_2("fs-waterfall", null, b_2.INTERSTITIAL, g.INTERSTITIAL));
        List<String> events = new ArrayList<>();
        loader.a(new d_2() {
            @Override
            public void a() {
                events.add("clicked");
            }

            @Override
            public void a(a_2 adapter) {
                // The label tells whether the adapter that loaded is the filled one.
                events.add(adapter == filled ? "loaded" : "loaded another");
            }

            @Override
            public void a(com.facebook.ads.internal.q.c_2 error) {
                events.add("error " + error.b());
            }
        });
        loader.b(null);
        // Without INTERNET permission the load stops at once with an error event, before any ping
        // is sent.
        assertEquals(List.of("error No INTERNET permission"), events);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        loader.b(null);
        // One second of looper time covers the slow ad's timeout and both later attempts.
        idle(1000);
        assertEquals(List.of("error No INTERNET permission", "loaded"), events);
        events.clear();
        // e() may be called only once; a second call throws, as checked below.
        loader.e();
        filled.impression();
        filled.impression();
        filled.click();
        filled.click();
        assertThrows(IllegalStateException.class, loader::e);
        // After e() the listener hears loaded once more, and both clicks reach it. The ping list
        // below still holds one impression and one click.
        assertEquals(List.of("loaded", "clicked", "clicked"), events);

        // The pings go out one after the other: the last one marks that all have arrived.
        new com.facebook.ads.internal.y.e.e_2(app, null).execute(PINGS + "last");
        // The "last" ping goes out after all the others, so its arrival means every earlier ping
        // has arrived too.
        assertTrue(TestSupport.awaitMain(() -> AdPingServer.received.contains("/last")));
        // Removes each delay=<digits> parameter so the comparison does not depend on its value.
        List<String> pings = AdPingServer.received.stream().map(ping -> ping.replaceAll("delay=\\d+&?", ""))
                .collect(Collectors.toList());
        // Slow's request ping carries the timeout with error -1, unfilled's carries No fill with
        // 1001, and filled's is a plain request followed by a single impression and a single
        // click.
        assertEquals(List.of("/slow/request?msg=timeout&error=-1", "/unfilled/request?msg=No%20fill&error=1001",
                "/filled/request?", "/filled/impression", "/filled/click", "/last"), pings);
    }
}
