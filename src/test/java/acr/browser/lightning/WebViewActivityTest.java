/*
 * Checks WebViewActivity, opened through its static start helper with a title and URL: it loads
 * the URL, mirrors progress in a bar that hides at 100, shows errorTips on a load error and hides
 * them when a page starts again, and finishes from the toolbar's up arrow. It also expects the
 * activity to close itself when the url extra is missing or empty.
 */
package acr.browser.lightning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity open(Intent intent) {
        // Runs the activity through setup with the given intent and returns the instance.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlWithProgressErrorTipsAndUpArrow() {
        WebViewActivity.start(RuntimeEnvironment.getApplication(), "Terms", "https://www.feed.example/terms.html");
        // start() only queues an intent on the application, so the test reads that intent back and
        // uses it to build the activity.
        WebViewActivity page = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Terms", page.getTitle().toString());
        assertEquals("https://www.feed.example/terms.html", shadowOf(page.webView).getLastLoadedUrl());

        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 40);
        assertEquals(40, page.progressBar.getProgress());
        assertEquals(View.VISIBLE, page.progressBar.getVisibility());
        // A progress of 100 is treated as done, which hides the bar.
        shadowOf(page.webView).getWebChromeClient().onProgressChanged(page.webView, 100);
        assertEquals(View.GONE, page.progressBar.getVisibility());

        // A load error shows errorTips. Starting the page again hides them, so a retry clears the
        // error view.
        shadowOf(page.webView).getWebViewClient().onReceivedError(page.webView, -2, "host lookup", "https://www.feed.example/terms.html");
        assertEquals(View.VISIBLE, page.errorTips.getVisibility());
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "https://www.feed.example/terms.html", null);
        assertEquals(View.GONE, page.errorTips.getVisibility());

        // Clicks every ImageButton child of the toolbar, where the navigation arrow sits. The
        // click must finish the activity.
        for (int i = 0; i < page.toolbar.getChildCount(); i++) {
            if (page.toolbar.getChildAt(i) instanceof ImageButton) {
                page.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(page.isFinishing());
    }

    @Test
    public void noUrlOrAnEmptyUrlCloses() {
        // Both a missing extra and an empty string make the activity finish during setup.
        assertTrue(open(new Intent()).isFinishing());
        assertTrue(open(new Intent().putExtra("url", "")).isFinishing());
    }
}
