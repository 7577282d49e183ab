/*
 * Tests CachedArticleSource, which answers a category's article page from memory, then from the
 * stored cache in BuzzPrefs, then from the network, writing each network page into the store. It
 * also covers ArticleParser skipping bad entries and CategoryRotator's order and four-hour
 * staleness. setUp clears both singletons and starts StubServers, so no test sees another's cached
 * pages. Answer records a load's outcome and the thread it arrived on; await() waits through
 * awaitMain until either callback has run.
 */
package acr.browser.lightning.buzz.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.TestSupport.awaitMain;
import static testsupport.TestSupport.setStatic;

import acr.browser.lightning.buzz.bean.Buzz;
import acr.browser.lightning.buzz.category.CategoryRotator;
import acr.browser.lightning.buzz.source.local.CacheArticleSource;
import acr.browser.lightning.buzz.source.remote.NetworkArticleSource;
import acr.browser.lightning.buzz.util.BuzzPrefs;

import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServers;

@RunWith(RobolectricTestRunner.class)
public class CachedArticleSourceTest {

    /** Records one answer of a load. */
    public static final class Answer implements ResultCallback {
        public List<Buzz> articles;
        public boolean failed;
        /**
         * Set in both callbacks after the outcome is recorded, so a non-null value means the
         * answer has arrived.
         */
        Thread thread;

        @Override
        public void onSuccess(List<Buzz> result) {
            articles = result;
            thread = Thread.currentThread();
        }

        @Override
        public void onError() {
            failed = true;
            thread = Thread.currentThread();
        }

        public Answer await() throws InterruptedException {
            awaitMain(() -> thread != null);
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Fresh singletons let the first source() call in each test build a new source with empty
        // memory.
        setStatic(CachedArticleSource.class, "instance", null);
        setStatic(BuzzPrefs.class, "instance", null);
        StubServers.start();
    }

    private static ArticleSource source() {
        // Returns the shared source; after setUp cleared instance, the first call in a test
        // creates it.
        return CachedArticleSource.getInstance(NetworkArticleSource.getInstance(), CacheArticleSource.getInstance());
    }

    @Test
    public void loadsFromNetworkThenStoredCacheThenMemory() throws Exception {
        Answer first = new Answer();
        source().load("Beauty", 1, first);
        first.await();
        // Network results are delivered on the main thread.
        assertEquals(Looper.getMainLooper().getThread(), first.thread);
        assertEquals(2, first.articles.size());
        assertEquals("Beauty 11: what night cream means this week", first.articles.get(0).getTitle());
        // A page is stored under "category_page", here "Beauty_1", holding the raw article text.
        String stored = BuzzPrefs.getInstance().getString("Beauty_1");
        assertTrue(stored.contains("Beauty note 12 on face masks."));
        // The query time was updated within the last minute (60000 ms).
        assertTrue(System.currentTimeMillis() - BuzzPrefs.getInstance().getLong("last_article_query_time") < 60000);

        // A new process-level source finds the page in the stored cache without the network.
        setStatic(CachedArticleSource.class, "instance", null);
        Answer stored2 = new Answer();
        // No await() is needed, because the stored cache answers before load returns.
        source().load("Beauty", 1, stored2);
        assertEquals(2, stored2.articles.size());

        // Now held in memory: answered at once, even with the stored cache wiped.
        BuzzPrefs.getInstance().clear();
        Answer memory = new Answer();
        // The page is now held in memory, so it is answered at once even though BuzzPrefs was
        // cleared.
        source().load("Beauty", 1, memory);
        assertEquals(2, memory.articles.size());
    }

    @Test
    public void staleStoredCacheIsClearedAndNetworkAsked() throws Exception {
        // 14400001 ms is four hours plus 1 ms, just past the staleness limit. The unrelated
        // "other" key shows that the whole store is wiped.
        BuzzPrefs.getInstance().putString("Food_0", "[{\"title\":\"old\",\"url\":\"u\"}]").putString("other", "x")
                .putLong("last_article_query_time", System.currentTimeMillis() - 14400001);
        assertTrue(CategoryRotator.isStale());
        Answer answer = new Answer();
        source().load("Food", 0, answer);
        // The stale store is wiped whole before the network answers.
        assertNull(BuzzPrefs.getInstance().getString("other"));
        answer.await();
        // Food page 0 from the network holds five articles, newest title first.
        assertEquals(5, answer.articles.size());
        assertEquals("Food 1: what sourdough means this week", answer.articles.get(0).getTitle());
    }

    @Test
    public void pagePastTheEndIsAnError() throws Exception {
        Answer answer = new Answer();
        // Fashion page 1 lies past the last page, so onError fires and nothing is stored under
        // "Fashion_1".
        source().load("Fashion", 1, answer);
        assertTrue(answer.await().failed);
        assertNull(BuzzPrefs.getInstance().getString("Fashion_1"));
    }

    @Test
    public void parserSkipsBadElements() throws Exception {
        // 1 is not an object and {"title":"t"} has no url. Only the third entry parses, so one
        // article remains.
        List<Buzz> parsed = ArticleParser.parse(new org.json.JSONArray(
                "[1,{\"title\":\"t\"},{\"title\":\"a\",\"url\":\"http://a\",\"time\":7}]"));
        assertEquals(1, parsed.size());
        assertEquals("http://a", parsed.get(0).getUrl());
    }

    @Test
    public void categoriesRotateAndStaleAfterFourHours() throws Exception {
        // Index 5 is Lifestyle, the last of six categories. The next two calls wrap round to
        // Astrology at 0 and Beauty at 1.
        setStatic(CategoryRotator.class, "nextIndex", 5);
        assertEquals("Lifestyle", CategoryRotator.next());
        assertEquals("Astrology", CategoryRotator.next());
        assertEquals("Beauty", CategoryRotator.next());
        assertTrue(CategoryRotator.random().matches("Astrology|Beauty|Fashion|Entertainment|Food|Lifestyle"));
        // 14300000 ms is 100 s short of four hours, so the data is not stale yet.
        BuzzPrefs.getInstance().putLong("last_article_query_time", System.currentTimeMillis() - 14300000);
        assertEquals(false, CategoryRotator.isStale());
    }
}
