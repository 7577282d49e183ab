/*
 * Exercises SplashActivity under Robolectric in four areas: the first-run screen with its terms
 * text and Start button, the timed hand-off to MainActivity on return visits, the upgrade dialog
 * driven by intent extras, and ad preloading at start. A return visit is simulated by writing the
 * splash_start_clicked flag into the "acr" preferences, so returning() must run before the
 * activity is created. Started activities are read back from the application's shadow queue. Each
 * next() call consumes one intent, most recent first.
 */
package acr.browser.lightning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.setStatic;

import acr.browser.lightning.home.ads.BannerPreloader;
import acr.browser.lightning.home.ads.BufferedAds;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdInventory;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import speedbrowser.explorer.freenews.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Robolectric's application for the current test, fetched again before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private void returning() {
        // commit() writes synchronously, so the flag is already stored when the activity is
        // created on the next line.
        app.getSharedPreferences("acr", 0).edit().putBoolean("splash_start_clicked", true).commit();
    }

    private Intent next() {
        // Returns null once the queue is empty, which is how the tests assert that nothing more
        // was launched.
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpensMain() {
        // Consumes one started intent and expects it to target MainActivity.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void firstRunShowsTermsLinksAndStartOpensMainOnce() {
        // The flag is not set, so this is a first run and the terms text and Start button are
        // shown.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        TextView terms = splash.findViewById(R.id.privacyTermTV);
        Spanned text = (Spanned) terms.getText();
        assertEquals("By tapping Start you agree to the Terms of Service and the Privacy Policy.", text.toString());
        // The spans are expected in text order: index 0 covers "Terms of Service" and index 1
        // covers "Privacy Policy".
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("Terms of Service", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("Privacy Policy", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Each link starts a page activity whose "url" extra holds the matching string resource.
        links[0].onClick(terms);
        assertEquals(app.getString(R.string.terms_url), next().getStringExtra("url"));
        links[1].onClick(terms);
        assertEquals(app.getString(R.string.privacy_url), next().getStringExtra("url"));

        View start = splash.findViewById(R.id.startBtn);
        // Two taps must still launch MainActivity only once. The null from next() after
        // assertOpensMain proves the second tap started nothing.
        start.performClick();
        start.performClick();
        assertTrue(app.getSharedPreferences("acr", 0).getBoolean("splash_start_clicked", false));
        // Analytics events are checked through log lines under this tag, and the last line must be
        // the Start click.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals("select_content content_type=splash item_id=start:operate_type_click", events.get(events.size() - 1).msg);
        assertOpensMain();
        assertNull(next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returnVisitOpensMainAfterThreeSecondsUnlessLeft() {
        returning();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Returning users do not see the terms text.
        assertEquals(View.GONE, splash.findViewById(R.id.privacyTermTV).getVisibility());
        // After 2900 ms nothing has started. After 100 ms more, at 3000 ms in total, MainActivity
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertOpensMain();

        // This second splash is paused, stopped and destroyed before its 3 s delay ends. Idling 4
        // s afterwards must start nothing, so leaving the screen cancels the pending launch.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(next());
    }

    /**
     * Returns the latest dialog shown, or null if none was shown. An empty description is expected
     * to show no dialog.
     */
    private AlertDialog upgrade(String description) {
        Intent intent = new Intent(app, SplashActivity.class).putExtra("type", "upgrade")
                .putExtra("title", "New version").putExtra("description", description).putExtra("package", "speedbrowser.explorer.freenews");
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // The dialog runs a button's listener on the main looper.
    private static void press(AlertDialog dialog, int button) {
        // The idle() afterwards lets the listener posted to the main looper run before the test
        // checks started activities.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void upgradeDialogOpensStoreAndMain() {
        returning();
        // The positive button opens the store page for the package and then MainActivity.
        press(upgrade("Faster pages."), DialogInterface.BUTTON_POSITIVE);
        // The most recent first: main, then the store page.
        assertOpensMain();
        assertEquals("market://details?id=speedbrowser.explorer.freenews", next().getDataString());

        // The negative button opens MainActivity at once. The later 4 s idle proves that the timed
        // launch does not add a second start.
        press(upgrade("Faster pages."), DialogInterface.BUTTON_NEGATIVE);
        assertOpensMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(next());

        // Clears earlier dialogs, so getLatestDialog reflects only the next splash.
        ShadowDialog.reset();
        // With an empty description no dialog appears, and the splash falls back to its 3 s timed
        // launch.
        assertNull(upgrade(""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertOpensMain();
    }

    @Test
    public void startPreloadsBannerAndNativeAds() throws Exception {
        // These statics outlive a single test, so they are reset before the splash runs.
        setStatic(BannerPreloader.class, "current", null);
        setStatic(BufferedAds.class, "buffers", new java.util.HashMap<>());
        AdInventory.putNative("YOUR_NATIVE_HOME_NEWS_FEED_AD_UNIT_ID", "Ad", "Body", "Go", "https://rtb.adserver.example/img/8844ff.png",
                "https://rtb.adserver.example/img/44aa44.png", "https://shop.example/");
        returning();
        Robolectric.setupActivity(SplashActivity.class);
        // current is read through reflection, because this test sits outside the ads package.
        java.lang.reflect.Field current = BannerPreloader.class.getDeclaredField("current");
        current.setAccessible(true);
        assertNotNull(current.get(null));
        // The native buffer finishes filling only after queued main-looper work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BufferedAds.get("NATIVE_HOME_NEWS_FEED").isReady());
        assertFalse(BufferedAds.get("NATIVE_HOME_NEWS_FEED").isLoading());
    }
}
