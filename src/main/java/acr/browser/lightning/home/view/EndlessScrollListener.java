/*
 * Requests the next page of articles as the user scrolls near the end of the home list. It only
 * asks for more when HomePageView is not already loading.
 */
package acr.browser.lightning.home.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

// 实现上拉刷新
final class EndlessScrollListener extends RecyclerView.OnScrollListener {
    final HomePageView homePage;
    final LinearLayoutManager layoutManager;

    EndlessScrollListener(HomePageView homePage, LinearLayoutManager layoutManager) {
        super();
        this.homePage = homePage;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!homePage.loading) {
            // Counts the rows left after the last visible one. For example, 20 items with the last
            // visible at position 17 gives 3, which meets the default threshold of 3 and triggers
            // a load; loadNextPage sets loading, so later scroll events do not repeat the request.
            int remaining = layoutManager.getItemCount()
                    - ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

            if (remaining <= homePage.prefetchThreshold) {
                homePage.loadNextPage();
            }
        }
    }
}
