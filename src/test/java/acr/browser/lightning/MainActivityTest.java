/*
 * Robolectric tests that drive MainActivity through its menu, home page, web view and side panel,
 * and check the texts each screen shows. Each test starts the stub servers and builds a fresh
 * MainActivity whose web view has run its load callbacks. openFromMenu builds the activity that a
 * menu click started. panel waits until the panel's list holds the expected rows before reading
 * its texts.
 */
package acr.browser.lightning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.awaitMain;
import static testsupport.TestSupport.layout;

import acr.browser.lightning.activity.DownloadActivity;
import acr.browser.lightning.activity.HistoryActivity;
import acr.browser.lightning.database.bookmark.BookmarkRepository;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import speedbrowser.explorer.freenews.R;
import stubs.server.StubServers;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;
    private ShadowWebView web;

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        web = shadowOf(main.webView);
        web.performSuccessfulPageLoadClientCallbacks();
    }

    // Opens a screen from the menu, as the app starts it.
    private <T extends Activity> T openFromMenu(int item, Class<T> type) {
        shadowOf(main).clickMenuItem(item);
        // Robolectric does not launch the next activity by itself, so the intent queued by the
        // menu click is built into a live activity here.
        return Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    // What the open panel shows once its list has the rows.
    private List<String> panel(int list, int rows) throws Exception {
        View panel = main.findViewById(R.id.panel_frame);
        // The list is filled later, so awaitMain gets a check that lays out the panel and compares
        // the adapter's row count; the texts are read only after it passes.
        assertTrue(awaitMain(() -> {
            layout(panel);
            RecyclerView view = panel.findViewById(list);
            return view != null && view.getAdapter() != null && view.getAdapter().getItemCount() == rows;
        }));
        layout(panel);
        return Views.texts(panel);
    }

    private int star() {
        // Returns the resource id that the star's current drawable was made from, which tells the
        // empty star from the filled one.
        return shadowOf(((ImageView) main.findViewById(R.id.bookmark_star)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homePageTapOpensPageBackGoesThroughItThenHomeAndHistoryReopensIt() throws Exception {
        assertEquals(View.VISIBLE, main.homePage.getVisibility());
        assertEquals(View.GONE, main.webView.getVisibility());
        layout(main.homePage);
        // The first home page row holds the most-visited list; its second child is the link
        // expected to load the YouTube address.
        RecyclerView links = main.homePage.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mostVisitedRV);
        links.getChildAt(1).performClick();
        // Runs the work that the click posted, so the load has reached the web view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.youtube.com", web.getLastLoadedUrl());
        assertEquals(View.GONE, main.homePage.getVisibility());
        assertEquals(View.VISIBLE, main.webView.getVisibility());

        // A link followed in the page: back returns to the first page, then to the home page.
        web.pushEntryToHistory("https://www.youtube.com");
        web.pushEntryToHistory("https://www.youtube.com/feed");
        main.onBackPressed();
        // The first back press steps back in the web view's history; the second, with no earlier
        // entry left, shows the home page again.
        assertEquals("https://www.youtube.com", main.webView.getUrl());
        main.onBackPressed();
        assertEquals(View.VISIBLE, main.homePage.getVisibility());
        assertEquals(View.GONE, main.webView.getVisibility());

        // The finished page is in the history; a tap there opens it in a new main screen.
        HistoryActivity history = openFromMenu(R.string.action_history, HistoryActivity.class);
        View rows = history.findViewById(android.R.id.content);
        layout(rows);
        // Each history row shows two texts, here both the address, below the screen's title.
        assertEquals(List.of("History", "https://www.youtube.com", "https://www.youtube.com"), Views.texts(rows));
        Views.tap(rows, "https://www.youtube.com");
        assertTrue(history.isFinishing());
        // The tap finishes the history screen and starts a new MainActivity, which loads the
        // tapped address.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        assertEquals("https://www.youtube.com", shadowOf(main.webView).getLastLoadedUrl());
        assertEquals(View.GONE, main.homePage.getVisibility());
    }

    @Test
    public void pageDownloadIsSavedAndListed() {
        main.openUrl("https://files.example/");
        // The file name comes from the Content-Disposition header, not the URL, and the request
        // saves the file under the app's external Download folder.
        web.getDownloadListener().onDownloadStart("https://files.example/get?id=7", "agent",
                "attachment; filename=report.pdf", "application/pdf", 10);
        DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        assertEquals(Uri.fromFile(new File(main.getExternalFilesDir("Download"), "report.pdf")),
                shadowOf(request).getDestination());

        DownloadActivity downloads = openFromMenu(R.string.action_download, DownloadActivity.class);
        layout(downloads.getWindow().getDecorView());
        assertEquals(List.of("Downloads", "report.pdf", "https://files.example/get?id=7"),
                Views.texts(downloads.findViewById(android.R.id.content)));
    }

    @Test
    public void bookmarksPanelListsFoldersOpensBookmarksAndStarToggles() throws Exception {
        BookmarkRepository bookmarks = BrowserApp.getAppComponent().bookmarkRepository();
        // A null folder puts B at the root; News goes in the Work folder.
        bookmarks.addBookmark("https://b.example/", "B", null);
        bookmarks.addBookmark("https://n.example/", "News", "Work");
        main.openUrl("https://a.example/");
        shadowOf(main).clickMenuItem(R.string.action_bookmarks);
        // The root holds two rows, bookmark B and folder Work, and the empty star means the
        // current page is not yet bookmarked.
        assertEquals(List.of("Bookmarks", "B", "https://b.example/", "Work"), panel(R.id.bookmarks_list, 2));
        assertTrue(awaitMain(() -> star() == R.drawable.ic_action_star));

        // The star adds the page at the root, and takes it off again.
        main.findViewById(R.id.bookmark_star).performClick();
        // The star turns filled, and the root gains a third row for the page, which shows its
        // address twice.
        assertTrue(awaitMain(() -> star() == R.drawable.ic_bookmark));
        assertEquals(List.of("Bookmarks", "B", "https://b.example/", "https://a.example/", "https://a.example/", "Work"),
                panel(R.id.bookmarks_list, 3));
        main.findViewById(R.id.bookmark_star).performClick();
        assertTrue(awaitMain(() -> star() == R.drawable.ic_action_star));
        assertEquals(List.of("Bookmarks", "B", "https://b.example/", "Work"), panel(R.id.bookmarks_list, 2));

        ViewGroup panel = main.findViewById(R.id.panel_frame);
        Views.tap(panel, "Work");
        assertEquals(List.of("Bookmarks", "News", "https://n.example/"), panel(R.id.bookmarks_list, 1));
        main.findViewById(R.id.bookmark_back_button).performClick();
        assertEquals(List.of("Bookmarks", "B", "https://b.example/", "Work"), panel(R.id.bookmarks_list, 2));

        Views.tap(panel, "B");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://b.example/", web.getLastLoadedUrl());
        // Opening a bookmark closes the panel, leaving its frame empty.
        assertEquals(0, panel.getChildCount());
    }

    @Test
    public void tabsPanelListsTheOpenPage() throws Exception {
        shadowOf(main).clickMenuItem(R.string.action_tabs);
        // Before any page loads, the only tab is the home page.
        assertEquals(List.of("Home"), panel(R.id.tabs_list, 1));
        main.onBackPressed();
        main.openUrl("https://a.example/");
        shadowOf(main).clickMenuItem(R.string.action_tabs);
        // After a page loads, the single tab shows its address twice.
        assertEquals(List.of("https://a.example/", "https://a.example/"), panel(R.id.tabs_list, 1));
    }
}
