/*
 * Checks that a banner shown for an ad request loads the ad's HTML into one MRAID web view sized
 * in density pixels, and that page events reach its listener. Finishing the page reports ready, a
 * tap on the ad's link closes it, and a request for an unfilled slot reports an error.
 */
package kk.octopusx.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.awaitMain;

import android.app.Application;
import android.content.res.Resources;

import kk.octopusx.AdRequest;
import kk.octopusx.OctopusSdkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class OXBannerViewTest {

    /** Records what a banner tells its listener. */
    static final class Events implements BannerListener {
        /**
         * Plain fields that the banner's callbacks set and that the test polls through awaitMain.
         */
        boolean ready;
        boolean closed;
        String error;

        public void onReady() {
            ready = true;
        }

        public void onError(String message) {
            error = message;
        }

        public void onClose() {
            closed = true;
        }
    }

    @Test
    public void showLoadsBannerHtmlAtItsSizeAndReportsEvents() throws Exception {
        // The SDK is set up before any banner is created, so the request below can be served.
        OctopusSdkTest.setUpSdk();
        Application app = RuntimeEnvironment.getApplication();
        OXBannerView banner = new OXBannerView(app);
        Events events = new Events();
        banner.show(AdRequest.create(app, "first_price", "test-banner"), events);
        // The web view is added asynchronously, so the main looper is run until the banner holds
        // exactly one child.
        assertTrue(awaitMain(() -> banner.getChildCount() == 1));
        MraidWebView web = (MraidWebView) banner.getChildAt(0);
        ShadowWebView page = shadowOf(web);
        assertEquals("file:///android_asset/", page.getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("<div align=\"center\"><a href=\"https://shop.example/banner\">"));
        float density = Resources.getSystem().getDisplayMetrics().density;
        // The 320x50 size is converted from dp to pixels and rounded half up: at density 1.5, 320
        // gives 480.5, which becomes 480, and 50 gives 75.5, which becomes 75.
        assertEquals((int) (320 * density + 0.5f), web.getLayoutParams().width);
        assertEquals((int) (50 * density + 0.5f), web.getLayoutParams().height);

        // Finishing the page is what fires ready; the banner then loads the mraid ready event as a
        // javascript: URL, which becomes the last loaded URL.
        page.getWebViewClient().onPageFinished(web, "file:///android_asset/");
        assertTrue(awaitMain(() -> events.ready));
        assertEquals("javascript:mraid.onEvent('ready');", page.getLastLoadedUrl());
        // A tap on the ad's own link is expected to close the banner.
        page.getWebViewClient().shouldOverrideUrlLoading(web, "https://shop.example/banner");
        assertTrue(awaitMain(() -> events.closed));

        Events empty = new Events();
        // This slot is expected to return no ad, and the banner reports that through onError with
        // the message "no fill".
        new OXBannerView(app).show(AdRequest.create(app, "first_price", "nothing-here"), empty);
        assertTrue(awaitMain(() -> "no fill".equals(empty.error)));
    }
}
