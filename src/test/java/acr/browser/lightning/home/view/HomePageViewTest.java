/*
 * Drives HomePageView end to end against the stub servers: the first page of rows, link and
 * article taps with their analytics log lines, paged loading on scroll, and reloading after the
 * view was hidden. setUp clears static caches and ad buffers with setStatic so every test starts
 * empty, and seeds the ad inventory. It then builds the view, waits until page 1 has arrived and
 * lays it out. The helpers read the adapter's view types, the bound row views and the newest
 * analytics log entry.
 */
package acr.browser.lightning.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.TestSupport.awaitMain;
import static testsupport.TestSupport.layout;
import static testsupport.TestSupport.setStatic;

import acr.browser.lightning.buzz.category.CategoryRotator;
import acr.browser.lightning.buzz.source.CachedArticleSource;
import acr.browser.lightning.buzz.util.AnalyticsReporter;
import acr.browser.lightning.buzz.util.BuzzPrefs;
import acr.browser.lightning.home.ads.BannerPreloader;
import acr.browser.lightning.home.ads.BufferedAds;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdInventory;
import com.synovan.AdCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import speedbrowser.explorer.freenews.R;
import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class HomePageViewTest {

    /**
     * URLs the view hands to its open callback, in the order they were opened; tests read them by
     * index.
     */
    private final List<String> opened = new ArrayList<>();
    private HomePageView home;

    @Before
    public void setUp() throws Exception {
        // Started before the view is built, because constructing HomePageView begins loading page
        // 1.
        StubServers.start();
        // Clearing these instances keeps a cache or prefs object left by an earlier test from
        // supplying articles or state to this one.
        for (Class<?> type : new Class<?>[]{CachedArticleSource.class, BuzzPrefs.class, AdCache.class}) {
            setStatic(type, "instance", null);
        }
        setStatic(CategoryRotator.class, "nextIndex", 0);
        setStatic(BufferedAds.class, "buffers", new HashMap<>());
        setStatic(BannerPreloader.class, "current", null);
        AdInventory.clear();
        // These keys are the ad unit ids the home page asks for; without them the banner and
        // native ad rows would have nothing to show.
        AdInventory.putBanner("YOUR_BANNER_HOME_AD_UNIT_ID", "Home banner");
        AdInventory.putNative("YOUR_NATIVE_HOME_NEWS_FEED_AD_UNIT_ID", "Ad A", "Body A", "Open", "", "", "https://ad.example/");
        home = new HomePageView(RuntimeEnvironment.getApplication(), opened::add);
        // awaitMain polls the condition on the main thread until it holds; page becomes 1 once the
        // first page's rows are in the adapter.
        assertTrue(awaitMain(() -> home.page == 1));
        layout(home);
    }

    /**
     * Joins every view type in adapter order into one string, so a whole row layout can be
     * compared at once. This works because each type is a single digit.
     */
    private String types() {
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < home.adapter.getItemCount(); i++) {
            types.append(home.adapter.getItemViewType(i));
        }
        return types.toString();
    }

    private View row(int position) {
        // Only rows that have been laid out have a view holder; for any other position the lookup
        // returns null and reading itemView throws.
        return home.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String lastEvent() {
        // Takes the newest entry, and throws if nothing was logged under that tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        return logs.get(logs.size() - 1).msg;
    }

    // Scrolls up a little and to the end; waits for the page asked for.
    private void scrollToEnd() throws Exception {
        // If the list already sits at its end, the large scroll alone would not move it. Stepping
        // up one pixel first makes sure the downward scroll really happens.
        home.scrollBy(0, -1);
        home.scrollBy(0, 100000);
        // Loading must be true straight after the scroll, which shows that this scroll started the
        // request.
        assertTrue(home.loading);
        assertTrue(awaitMain(() -> !home.loading));
        layout(home);
    }

    /**
     * Page 1 gives 16 rows: links, banner, a section row, ten articles with ads at positions 4 and
     * 10, and the footer.
     */
    @Test
    public void showsRowsAndOpensTappedLinks() throws Exception {
        // Links, banner, section, articles with ads after the 1st and 6th, footer.
        assertEquals("0123433333433335", types());
        // The first analytics line is the show event logged when the home page appears.
        assertEquals("select_content content_type=home item_id=home:operate_type_show",
                ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        RecyclerView links = row(0).findViewById(R.id.mostVisitedRV);
        // All ten quick links are bound as children of the nested list.
        assertEquals(10, links.getChildCount());
        // The banner row fills in later on the main thread, so the test waits until it holds two
        // children.
        assertTrue(awaitMain(() -> ((ViewGroup) row(1)).getChildCount() == 2));
        assertEquals("Astrology 1: what Mercury means this week", text(row(3), R.id.tv_title));
        assertEquals("Ad A", text(row(4), R.id.titleTV));

        links.getChildAt(1).performClick();
        assertEquals("https://www.youtube.com", opened.get(0));
        assertEquals("select_content content_type=home item_id=quick_icon_YouTube:operate_type_click", lastEvent());

        // Puts AnalyticsReporter's last report time far in the past before the article tap. The
        // tap then yields exactly one entry under the Analytics tag, as checked below.
        setStatic(AnalyticsReporter.class, "lastReportTime", -1800000L);
        row(3).performClick();
        assertEquals("https://www.feed.example/articles/astrology/1", opened.get(1));
        // The item id ends in 3, matching the position of the tapped row.
        assertEquals("select_content content_type=home item_id=top_stories_3:operate_type_click", lastEvent());
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").size());
    }

    @Test
    public void scrollingLoadsPagesUntilAnErrorThenResumes() throws Exception {
        scrollToEnd();
        // Page 2 adds 12 rows to the 15 non-footer rows of page 1, and the footer stays: 15 + 12 +
        // 1 = 28.
        assertEquals(28, home.adapter.getItemCount());
        // The last page has one article: its ad follows and the footer goes.
        scrollToEnd();
        // The one article and its ad add 2 rows to the 27 content rows, and the footer row is
        // gone: 27 + 2 = 29.
        assertEquals(29, home.adapter.getItemCount());
        // A page past the end is an error: the footer stays hidden and a later scroll asks again.
        scrollToEnd();
        // The failed page adds nothing and removes nothing.
        assertEquals(29, home.adapter.getItemCount());
        scrollToEnd();
        // Neither the error nor the retry counts as a page, so page stays 3.
        assertEquals(3, home.page);
    }

    @Test
    public void onShowReloadsTheNextCategoryAfterFiftyMinutesHidden() throws Exception {
        // Records every insertion as "start+count", so the reload's single batch can be compared
        // as a string.
        List<String> inserted = new ArrayList<>();
        home.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(start + "+" + count);
            }
        });
        home.onHide();
        // 49 minutes is under the limit, so onShow starts no load.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(49));
        home.onShow();
        assertFalse(home.loading);
        home.onHide();
        // Only two minutes pass after this second onHide, yet a load starts. The time counted is
        // therefore 49 + 2 = 51 minutes, not just the time since the latest onHide.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        home.onShow();
        assertTrue(home.loading);
        assertTrue(awaitMain(() -> home.page == 1));
        // The section row is counted in.
        assertEquals("[2+13]", inserted.toString());
        // The reload inserted 13 rows at position 2, just below the links and banner: one section
        // row, ten articles and two ads, the same shape as page 1.
        layout(home);
        // Row 3 now holds an article from a different category than the one loaded in setUp.
        assertEquals("Beauty 1: what skin care means this week", text(row(3), R.id.tv_title));
    }
}
