package acr.browser.lightning.browser.fragment;

import acr.browser.lightning.database.HistoryItem;

import com.anthonycr.bonsai.SingleOnSubscribe;

/**
 * Removes the page from the bookmarks when it is there, else adds it at the root; then shows the
 * new status and reloads the shown folder.
 */
final class BookmarkToggleCallback extends SingleOnSubscribe {
    final BookmarksFragment fragment;
    final HistoryItem page;

    BookmarkToggleCallback(BookmarksFragment fragment, HistoryItem page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void onItem(Object exists) {
        // exists is the Boolean that BookmarkRepository.isBookmark emits for this page's url.
        if ((Boolean) exists) {
            fragment.bookmarkModel.deleteBookmark(page.getUrl());
        } else {
            // A null folder stores the page at the root, whatever folder is being shown.
            fragment.bookmarkModel.addBookmark(page.getUrl(), page.getTitle(), null);
        }
        // The write above is finished by now, so both reads see the changed row.
        fragment.updateBookmarkStatus();
        BookmarksFragment.loadFolder(fragment, fragment.uiModel.getCurrentFolder());
    }
}
