/*
 * Shows the home feed as a vertical list: a quick-links row, a banner and then pages of articles
 * with ads mixed in. The items list is shared with HomeAdapter and FeedCallback, and FeedCallback
 * appends to it and updates loading, page and lastUpdated. Scrolling near the end calls
 * loadNextPage through EndlessScrollListener. reload clears the list and starts again from page 0
 * with the next category. It runs on construction, and again from onShow when the view comes back
 * after more than 50 minutes hidden.
 */
package acr.browser.lightning.home.view;

import acr.browser.lightning.analytics.EventTracker;
import acr.browser.lightning.buzz.category.CategoryRotator;
import acr.browser.lightning.buzz.source.CachedArticleSource;
import acr.browser.lightning.buzz.source.local.CacheArticleSource;
import acr.browser.lightning.buzz.source.remote.NetworkArticleSource;
import acr.browser.lightning.home.HomeCallback;
import acr.browser.lightning.home.ads.BufferedAds;
import acr.browser.lightning.home.buzzloader.BuzzLoader;
import acr.browser.lightning.home.cards.HomeAdapter;
import acr.browser.lightning.home.model.BannerItem;
import acr.browser.lightning.home.model.MostVisitedItem;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomePageView extends RecyclerView {
    private HomeCallback callback;
    private BuzzLoader buzzLoader;
    /**
     * Ad buffer shared by the article loader and by FeedCallback, which pulls an ad after certain
     * articles.
     */
    BufferedAds newsFeed;
    /**
     * Set by loadNextPage and cleared by FeedCallback on success or error. While it is true,
     * reload does nothing and the scroll listener does not request more.
     */
    boolean loading = false;

    List items;
    HomeAdapter adapter;
    private boolean hidden;
    /**
     * Stays 0 until the first fetch reports back, which keeps onShow from reloading before any
     * data has arrived.
     */
    long lastUpdated;

    /**
     * Number of rows remaining after the last visible one at or below which the next page is
     * requested.
     */
    int prefetchThreshold = 3;
    /**
     * Reset to 0 by reload and incremented only on a successful fetch.
     */
    int page;

    private String channelId;

    public HomePageView(Context context, HomeCallback callback) {
        super(context);

        this.callback = callback;
        newsFeed = BufferedAds.get("NATIVE_HOME_NEWS_FEED");
        buzzLoader = new BuzzLoader(CachedArticleSource.getInstance(
                NetworkArticleSource.getInstance(),
                CacheArticleSource.getInstance()), newsFeed);

        // Use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);
        setHasFixedSize(true);

        items = new ArrayList();
        adapter = new HomeAdapter(items, callback);
        setAdapter(adapter);

        addOnScrollListener(new EndlessScrollListener(this, layoutManager));

        reload();

        EventTracker.logOperation("home", "home", "operate_type_show");
    }

    private void reload() {
        // Skipping while a fetch is in flight keeps that fetch's callback from appending to a list
        // that has just been cleared.
        if (loading) return;

        // The two fixed rows are added before any articles, so after a reload the list is never
        // empty when FeedCallback runs.
        items.clear();
        items.add(new MostVisitedItem());
        items.add(new BannerItem());
        adapter.reset();
        page = 0;
        // Each reload moves to another category, so a refresh shows a different channel.
        channelId = CategoryRotator.next();

        loadNextPage();
    }

    final void loadNextPage() {
        loading = true;
        // The ad buffer is filled before the fetch so that ads can be ready when FeedCallback asks
        // for them.
        newsFeed.fill(getContext());
        buzzLoader.fetchBuzz(channelId, page, new FeedCallback(this));
    }

    public final void onShow() {
        if (hidden) {
            // 50 minutes
            long Max = 1000 * 60 * 50;
            // The limit is 1000 * 60 * 50 = 3,000,000 ms of elapsedRealtime, a clock that keeps
            // counting during deep sleep. The reload only happens if the view was hidden, at least
            // one fetch has completed, and more time than that has passed since then.
            long diff = SystemClock.elapsedRealtime() - lastUpdated;
            if (lastUpdated > 0 && diff > Max) {
                reload();
            }
        }
        // Cleared on every call, so the age check only runs on the first onShow after an onHide.
        hidden = false;
    }

    public final void onHide() {
        hidden = true;
    }
}
