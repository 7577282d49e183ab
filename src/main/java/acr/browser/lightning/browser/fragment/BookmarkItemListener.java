package acr.browser.lightning.browser.fragment;

import acr.browser.lightning.database.HistoryItem;

/**
 * Receives the bookmark or folder tapped in the bookmarks list.
 */
interface BookmarkItemListener {

    /**
     * item may be a folder. Check isFolder() first, because a folder's url is null.
     */
    void onBookmarkSelected(HistoryItem item);
}
