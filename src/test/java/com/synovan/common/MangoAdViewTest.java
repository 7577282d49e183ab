/*
 * Robolectric tests for MangoAdView, which requests a banner for both googleAdView and
 * octopusAdView and decides which to show according to a ttl stored under "ttl" in the
 * "mediationConfigSharedPreference" preferences. With ttl 0 only the googleAdView result counts.
 * With a ttl, the octopus banner is shown once its page finishes, and the googleAdView banner is
 * kept in AdCache for the next load. googleAdView wins when the octopus request fails or the timer
 * runs out, and a failure is reported when both sides fail or the timer runs out. setUp resets
 * AdInventory and the AdCache singleton so tests do not leak banners into each other.
 */
package com.synovan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.awaitMain;
import static testsupport.TestSupport.setStatic;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdInventory;
import com.google.android.gms.ads.AdView;
import com.synovan.AdCache;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class MangoAdViewTest {

    /** Records what a MangoAdView tells its listener. */
    static final class Events implements MangoAdListener {
        /**
         * Counts the reports rather than flagging them, so a second onAdLoaded for the same load
         * shows up as 2.
         */
        int loaded;
        String error;

        @Override
        public void onAdLoaded() {
            loaded++;
        }

        @Override
        public void onAdFailed(MangoAdError adError) {
            error = adError.getMessage();
        }
    }

    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        // Only "google-unit" is stocked, so loads with "empty-unit" fail on that side.
        AdInventory.clear();
        AdInventory.putBanner("google-unit", "Google banner");
        // Clears the cached singleton so a banner stored by an earlier test cannot satisfy this
        // one's first load.
        setStatic(AdCache.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
    }

    private MangoAdView load(String googleUnit, String octopusUnit, long ttl, Events events) {
        // commit() writes synchronously, so the ttl is in place before the view below loads.
        app.getSharedPreferences("mediationConfigSharedPreference", 0).edit().putLong("ttl", ttl).commit();
        MangoAdView view = new MangoAdView(app);
        view.setAdSize(MangoAdSize.BANNER);
        view.setAdUnitId(googleUnit);
        view.setOctopusAdUnitId(octopusUnit);
        view.setAdListener(events);
        view.loadAd(new MangoAdRequestBuilder().build());
        // Runs the main-looper tasks posted during loadAd, so same-thread results are delivered
        // before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    // The octopus banner is ready when its page has finished loading.
    private static void finishOctopusPage(MangoAdView view) throws Exception {
        // awaitMain polls until the banner has added its WebView, which does not happen
        // synchronously with the load.
        ViewGroup banner = (ViewGroup) view.octopusAdView.getChildAt(0);
        assertTrue(awaitMain(() -> banner.getChildCount() == 1));
        WebView page = (WebView) banner.getChildAt(0);
        // Calling onPageFinished directly is what marks the octopus banner as loaded.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/");
    }

    // Runs the ttl timer (300 ms), once the executor has posted it; the race rules read the wall
    // clock, so that much real time passes too.
    private static void runTimer() throws Exception {
        // Waits until the timer task is scheduled on the main looper; idling before that would run
        // nothing.
        assertTrue(awaitMain(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void withoutTtlTheGoogleResultIsReported() {
        Events events = new Events();
        MangoAdView view = load("google-unit", "test-banner", 0, events);
        // With ttl 0 the result is reported during load itself, and the googleAdView is the view's
        // first child.
        assertEquals(1, events.loaded);
        assertSame(view.googleAdView, view.getChildAt(0));
        assertEquals("Google banner", ((TextView) view.googleAdView).getText().toString());

        Events failed = new Events();
        load("empty-unit", "test-banner", 0, failed);
        // The same message is expected when the timer runs out with googleAdView having failed.
        assertEquals("MangoAdView 3", failed.error);
    }

    @Test
    public void octopusFirstShowsOctopusAndCachesGoogleForTheNextLoad() throws Exception {
        Events events = new Events();
        MangoAdView view = load("google-unit", "test-banner", 2000, events);
        // With a ttl, nothing is reported until the octopus page finishes.
        assertEquals(0, events.loaded);
        finishOctopusPage(view);
        assertTrue(awaitMain(() -> events.loaded == 1));
        assertSame(view.octopusAdView, view.getChildAt(0));
        // Letting the whole ttl pass after the octopus banner is shown does not cause a second
        // report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, events.loaded);

        Events next = new Events();
        // The cached banner is the very instance the first view loaded, and it is reported during
        // this load with no waiting.
        MangoAdView cached = load("google-unit", "test-banner", 2000, next);
        assertEquals(1, next.loaded);
        assertSame(view.googleAdView, cached.getChildAt(0));
    }

    @Test
    public void googleIsShownWhenOctopusFailsOrTheTimerRuns() throws Exception {
        Events events = new Events();
        // "nothing-here" fails on the octopus side, so the googleAdView banner is shown before the
        // ttl runs out.
        MangoAdView view = load("google-unit", "nothing-here", 2000, events);
        assertTrue(awaitMain(() -> events.loaded == 1));
        assertSame(view.googleAdView, view.getChildAt(0));

        Events timed = new Events();
        // With a 300 ms ttl the octopus page is left unfinished, so only the timer can settle this
        // load.
        MangoAdView pending = load("google-unit", "test-banner", 300, timed);
        runTimer();
        assertEquals(1, timed.loaded);
        assertSame(pending.googleAdView, pending.getChildAt(0));
        // A later octopus answer does not replace the Google banner.
        finishOctopusPage(pending);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, timed.loaded);
    }

    @Test
    public void aShownGoogleBannerIsNotCachedWhenTheTimerRuns() throws Exception {
        Events events = new Events();
        MangoAdView view = load("google-unit", "nothing-here", 2000, events);
        assertTrue(awaitMain(() -> events.loaded == 1));
        // Waits for the timer, then lets its full 2000 ms pass after the googleAdView banner is
        // already shown.
        assertTrue(awaitMain(() -> !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertSame(view.googleAdView, view.getChildAt(0));

        Events next = new Events();
        MangoAdView second = load("google-unit", "nothing-here", 2000, next);
        assertTrue(awaitMain(() -> next.loaded == 1));
        // The second view shows its own googleAdView, which shows the first view's shown banner
        // was not cached.
        assertSame(second.googleAdView, second.getChildAt(0));
    }

    @Test
    public void theCacheGivesTheLastStoredBannerOnce() {
        AdView first = new AdView(app);
        AdView last = new AdView(app);
        // The two timestamps differ by one millisecond; the later store replaces the earlier one.
        AdCache.getInstance().store(System.currentTimeMillis() - 1, first);
        AdCache.getInstance().store(System.currentTimeMillis(), last);
        assertSame(last, AdCache.getInstance().takeValidAd());
        // A taken banner leaves the cache, so a second call returns null.
        assertNull(AdCache.getInstance().takeValidAd());
    }

    @Test
    public void failuresAreReportedWhenBothFailOrTheTimerRuns() throws Exception {
        Events events = new Events();
        load("empty-unit", "nothing-here", 2000, events);
        // Whichever network answers last reports the failure.
        assertTrue(awaitMain(() -> events.error != null));

        Events timed = new Events();
        // googleAdView fails while the octopus page stays unfinished, so only the timer can report
        // the failure.
        load("empty-unit", "test-banner", 300, timed);
        runTimer();
        assertEquals("MangoAdView 3", timed.error);
    }
}
