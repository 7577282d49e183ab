/*
 * Routes a tapped bookmark entry: a folder opens by its title inside the fragment, while a plain
 * bookmark goes to the fragment's UI controller.
 */
package acr.browser.lightning.browser.fragment;

import acr.browser.lightning.database.HistoryItem;

import android.support.v7.widget.LinearLayoutManager;

final class BookmarkItemHandler implements BookmarkItemListener {

    final BookmarksFragment fragment;

    BookmarkItemHandler(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBookmarkSelected(HistoryItem item) {
        if (item.isFolder()) {
            // Item is a folder
            fragment.scrollIndex = ((LinearLayoutManager) fragment.mBookmarksListView.getLayoutManager()).findFirstVisibleItemPosition();
            BookmarksFragment.loadFolder(fragment, item.getTitle());
        } else {
            // item is a bookmark
            fragment.uiController.bookmarkItemClicked(item);
        }
    }

}
