/*
 * Receives the result of one page fetch and merges it into HomePageView's shared items list. It
 * appends an optional section header, the articles not already listed, and ads taken from the ad
 * buffer. It then tells the adapter which rows changed and updates the view's loading, page and
 * lastUpdated fields. Either callback clears loading, which lets the scroll listener request
 * again.
 */
package acr.browser.lightning.home.view;

import acr.browser.lightning.buzz.bean.Buzz;
import acr.browser.lightning.buzz.source.ResultCallback;
import acr.browser.lightning.home.ads.CachedAd;
import acr.browser.lightning.home.model.AdItem;
import acr.browser.lightning.home.model.BuzzItem;
import acr.browser.lightning.home.model.HomeItem;
import acr.browser.lightning.home.model.SectionItem;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.List;

final class FeedCallback implements ResultCallback {
    final HomePageView homePage;

    FeedCallback(HomePageView homePage) {
        this.homePage = homePage;
    }

    @Override
    public final void onError() {
        homePage.adapter.setFooterVisible(false);
        homePage.loading = false;
        homePage.lastUpdated = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onSuccess(List result) {
        // oldSize is the first index of the new rows and is what addRange is given.
        int oldSize = homePage.items.size();
        int added = 0;
        // Page 0 is the first page after a reload, so the section header goes right after the
        // fixed top rows.
        if (homePage.page == 0) {
            homePage.items.add(new SectionItem());
            added++;
        }
        int i = 0;
        for(Buzz topic: (List<Buzz>)result) {
            boolean dup = isDuplicate(homePage, topic);
            if (!dup) {
                homePage.items.add(new BuzzItem(topic));
                added++;
                i++;

                // insert ad after each 5 articles
                if (i % 5 == 1) {
                    // i counts only new, non-duplicate articles, so i % 5 == 1 holds at 1, 6, 11
                    // and so on; an ad slot follows the first, sixth and eleventh article of this
                    // batch whenever the buffer has a valid ad.
                    if (addAdIfAvailable(homePage, homePage.items)) {
                        // added counts the header, articles and ads together.
                        added++;
                    }
                }
            }
        }

        // An empty list gets a full adapter reset; otherwise only the appended range is announced.
        if (oldSize == 0) {
            homePage.adapter.reset();
        } else {
            homePage.adapter.addRange(oldSize, added);
        }
        homePage.loading = false;
        homePage.page++;
        // result.size() counts duplicates too, so a page of 10 or more raw results keeps the
        // footer visible even if many of them were skipped.
        homePage.adapter.setFooterVisible(result.size() >= 10);
        homePage.lastUpdated = SystemClock.elapsedRealtime();
    }

    /**
     * Scans every current item, including articles added earlier in the same batch, so the work
     * grows with list length times page size. Articles with an empty summary never match and are
     * always added.
     */
    private static boolean isDuplicate(HomePageView homePage, Buzz buzz) {
        // an article counts as listed when an item with the same summary exists
        for (HomeItem item : (List<HomeItem>) homePage.items) {
            if (item instanceof BuzzItem) {
                Buzz b = ((BuzzItem) item).getBuzz();
                if (!TextUtils.isEmpty(b.getSummary())
                        && b.getSummary().equals(buzz.getSummary())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean addAdIfAvailable(HomePageView homePage, List items) {
        // Takes the next ad from the buffer; an ad that is null or no longer valid is dropped and
        // no row is added.
        CachedAd ad = homePage.newsFeed.next();
        if (ad != null && ad.isValid()) {
            items.add(new AdItem(ad));
            return true;
        }
        return false;
    }
}
