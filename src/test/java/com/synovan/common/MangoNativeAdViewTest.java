/*
 * Robolectric tests for loading native ads through a LoadSession built by LoaderBuilder and for
 * showing them in a MangoNativeAdView through a NativeViewHolder. Loaded ads go to `loaded`
 * through the callback, and a failure code goes to `failure` through the forwarding listener. The
 * binding test reuses one row and one holder, first for an admob ad and then for an octopus ad
 * parsed from JSON. For each it checks where the holder's root ends up, which media child shows,
 * what a tap opens, and how many times OctopusServer records each tracker URL.
 */
package com.synovan.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.awaitMain;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdInventory;
import com.synovan.loader.ForwardingAdListener;
import com.synovan.loader.LoadCallback;
import com.synovan.loader.LoadSession;
import com.synovan.loader.LoaderBuilder;
import com.synovan.loader.NativeOptionsBuilder;
import com.synovan.loader.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

import kk.octopusx.ads.NativeAdParser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.OctopusServer;
import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class MangoNativeAdViewTest {

    /** A row layout with a headline, a call to action and a media view, as an app's holder makes it. */
    static final class Holder extends NativeViewHolder {
        /**
         * The three views are added to the root and also registered with setHeadlineView,
         * setCallToActionView and setMediaView, so the row can find them by role.
         */
        final TextView headline;
        final TextView cta;
        final MangoMediaView media;

        Holder(Application app) {
            super(new LinearLayout(app));
            headline = new TextView(app);
            cta = new TextView(app);
            media = new MangoMediaView(app, null);
            ((LinearLayout) getRootView()).addView(headline);
            ((LinearLayout) getRootView()).addView(cta);
            ((LinearLayout) getRootView()).addView(media);
            setHeadlineView(headline);
            setCallToActionView(cta);
            setMediaView(media);
        }

        @Override
        public View createView(MangoNativeAd ad) {
            headline.setText(ad.getHeadline());
            cta.setText(ad.getCallToAction());
            return getRootView();
        }
    }

    private final List<MangoNativeAd> loaded = new ArrayList<>();
    /**
     * A one-element array lets the anonymous listener write the code, since captured locals must
     * be effectively final.
     */
    private final int[] failure = {0};
    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        app = RuntimeEnvironment.getApplication();
        AdInventory.clear();
        // Per the asserts, the arguments give the headline, the body, the icon URL first among the
        // two images, and the click URL last.
        AdInventory.putNative("native-unit", "Fresh coffee", "Roasted today", "Order", "https://rtb.adserver.example/img/8844ff.png",
                "https://rtb.adserver.example/img/44aa44.png", "https://shop.example/coffee");
    }

    private LoadSession load(String unitId, int count) {
        // Each delivered ad is appended, so ads from several loads accumulate in one list.
        LoadCallback callback = loaded::add;
        LoadSession session = new LoaderBuilder(app, unitId).setCallback(callback)
                .setForwardingListener(new ForwardingAdListener() {
                    @Override
                    public void onAdFailedToLoad(int err) {
                        failure[0] = err;
                    }
                })
                .setNativeOptions(new NativeOptionsBuilder().enableMultipleImages().build()).build();
        // Requests count ads; right after the call, and before the main looper runs, the session
        // reports ready.
        session.loadAd(new RequestBuilder().build(), count);
        assertTrue(session.isReady());
        // Running the main looper delivers the ads, after which the session no longer reports
        // ready.
        shadowOf(Looper.getMainLooper()).idle();
        return session;
    }

    @Test
    public void sessionDeliversEachAdOrForwardsTheFailure() {
        LoadSession session = load("native-unit", 2);
        assertFalse(session.isReady());
        assertEquals(2, loaded.size());
        // Ads from AdInventory come back flagged as admob and carry the stocked body and icon.
        assertTrue(loaded.get(1).isAdmob());
        assertEquals("Roasted today", loaded.get(1).getBody());
        assertEquals(Uri.parse("https://rtb.adserver.example/img/8844ff.png"), loaded.get(1).getIconUri());

        load("empty-unit", 2);
        // A failed load adds nothing to the list and forwards its error code.
        assertEquals(2, loaded.size());
        assertEquals(3, failure[0]);
    }

    @Test
    public void bindAdShowsAdmobThenOctopusAdsInTheSameRow() throws Exception {
        load("native-unit", 1);
        MangoNativeAdView row = new MangoNativeAdView(app, null);
        Holder holder = new Holder(app);
        row.bindAd(loaded.get(0), holder);
        assertEquals("Fresh coffee", holder.headline.getText().toString());
        // For an admob ad the holder's root sits two levels below the row, with one wrapper in
        // between.
        assertSame(row, ((View) holder.getRootView().getParent().getParent()));
        holder.cta.performClick();
        assertEquals("https://shop.example/coffee", shadowOf(app).getNextStartedActivity().getDataString());
        // An admob ad shows the MangoMediaView's own media view, and tapping it opens the same
        // click URL as the call to action.
        assertSame(holder.media.getMediaView(), holder.media.getChildAt(0));
        holder.media.getMediaView().performClick();
        assertEquals("https://shop.example/coffee", shadowOf(app).getNextStartedActivity().getDataString());

        // The same row, recycled for an octopus ad: impression once shown, click trackers on a tap.
        MangoNativeAd octopus = new MangoNativeAd(NativeAdParser.parse(new JSONObject("{\"title\":\"Tea time\",\"cta\":\"Buy\","
                + "\"clickUrl\":\"https://shop.example/tea\",\"impTrackers\":[\"http://rtb.adserver.example/track/m-imp\"],"
                + "\"clickTrackers\":[\"http://rtb.adserver.example/track/m-click\"]}")));
        row.bindAd(octopus, holder);
        // For an octopus ad the root is a direct child of the row, so rebinding has to move it out
        // of the admob wrapper.
        assertSame(row, holder.getRootView().getParent());
        // An octopus ad shows the image view in the media slot.
        assertSame(holder.media.getImageView(), holder.media.getChildAt(0));
        // The impression tracker is hit exactly once after binding, with no tap needed.
        assertTrue(awaitMain(() -> OctopusServer.hits("/track/m-imp") == 1));
        holder.cta.performClick();
        // With nothing registered to handle the tea URL, no activity starts, yet the click tracker
        // is still hit.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(awaitMain(() -> OctopusServer.hits("/track/m-click") == 1));

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/tea"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser.example";
        browser.activityInfo.name = "Browser";
        // Registering a handler for the ACTION_VIEW intent makes the next tap open the click URL.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
        holder.cta.performClick();
        assertEquals("https://shop.example/tea", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
