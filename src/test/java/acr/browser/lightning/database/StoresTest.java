/*
 * Tests three local repositories built on the test application context. History shows each URL
 * once with its latest title, latest visit first, and arrives on the main thread when observed
 * there. Downloads come back newest first. Bookmarks are listed per folder by title, and a folder
 * disappears with its last bookmark. Results are read through TestSupport.get, or through a Result
 * subscriber that records the item and thread.
 */
package acr.browser.lightning.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.TestSupport.awaitMain;
import static testsupport.TestSupport.get;

import acr.browser.lightning.database.bookmark.BookmarkRepository;
import acr.browser.lightning.database.downloads.DownloadItem;
import acr.browser.lightning.database.downloads.DownloadRepository;
import acr.browser.lightning.database.history.HistoryRepository;

import android.os.Looper;

import com.anthonycr.bonsai.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestSupport.Result;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * Flattens rows into "title/" for folders and "title@url" for bookmarks. One list comparison
     * then checks order, kind and URL together.
     */
    static List<String> titles(Object items) {
        List<String> titles = new ArrayList<>();
        for (Object item : (List<?>) items) {
            HistoryItem row = (HistoryItem) item;
            titles.add(row.getTitle() + (row.isFolder() ? "/" : "@" + row.getUrl()));
        }
        return titles;
    }

    @Test
    public void historyListsLatestVisitFirstOnIoAndMain() throws Exception {
        HistoryRepository history = new HistoryRepository(RuntimeEnvironment.getApplication());
        history.visitHistoryItem("https://a.example/", "A");
        history.visitHistoryItem("https://b.example/", "B");
        // Revisiting a.example under "A2" replaces its title and moves it ahead of B.
        history.visitHistoryItem("https://a.example/", "A2");
        Result result = new Result();
        // The query runs on the io scheduler and is delivered on main. awaitMain waits until the
        // Result holds an item.
        history.getAllHistoryItems().subscribeOn(Schedulers.io()).observeOn(Schedulers.main()).subscribe(result);
        assertTrue(awaitMain(() -> result.item != null));
        assertEquals(Looper.getMainLooper().getThread(), result.thread);
        assertEquals(List.of("A2@https://a.example/", "B@https://b.example/"), titles(result.item));
    }

    @Test
    public void downloadsAreListedLatestFirst() {
        DownloadRepository downloads = new DownloadRepository(RuntimeEnvironment.getApplication());
        downloads.addDownload("https://a.example/a.pdf", "a.pdf");
        downloads.addDownload("https://a.example/b.zip", "b.zip");
        // b.zip was added last, so it comes first.
        List<?> items = (List<?>) get(downloads.getAllDownloads());
        assertEquals(2, items.size());
        assertEquals("b.zip", ((DownloadItem) items.get(0)).getTitle());
        assertEquals("https://a.example/a.pdf", ((DownloadItem) items.get(1)).getUrl());
    }

    @Test
    public void bookmarksByFolder() {
        BookmarkRepository bookmarks = new BookmarkRepository(RuntimeEnvironment.getApplication());
        // B is added before A yet listed after it, so the order is by title, not by insertion. A
        // null folder means the top level.
        bookmarks.addBookmark("https://b.example/", "B", null);
        bookmarks.addBookmark("https://a.example/", "A", null);
        bookmarks.addBookmark("https://n.example/", "News", "Work");
        bookmarks.addBookmark("https://m.example/", "Mail", "Work");
        bookmarks.addBookmark("https://f.example/", "Fun", "Home");
        assertEquals(List.of("A@https://a.example/", "B@https://b.example/"), titles(get(bookmarks.getBookmarksFromFolder(null))));
        assertEquals(List.of("Mail@https://m.example/", "News@https://n.example/"), titles(get(bookmarks.getBookmarksFromFolder("Work"))));
        // Folders come back as folder rows sorted by name.
        assertEquals(List.of("Home/", "Work/"), titles(get(bookmarks.getFolders())));
        assertEquals(true, get(bookmarks.isBookmark("https://f.example/")));

        // Fun was the only bookmark in Home, so deleting it also removes the Home folder.
        bookmarks.deleteBookmark("https://f.example/");
        assertEquals(false, get(bookmarks.isBookmark("https://f.example/")));
        assertEquals(List.of("Work/"), titles(get(bookmarks.getFolders())));
    }
}
