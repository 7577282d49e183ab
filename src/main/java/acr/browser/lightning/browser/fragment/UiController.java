package acr.browser.lightning.browser.fragment;

import acr.browser.lightning.database.HistoryItem;

/**
 * What the bookmarks and tabs panels ask of the browser screen.
 */
public interface UiController {

    // Opens a tapped bookmark.
    void bookmarkItemClicked(HistoryItem item);

    // The open page's url and title, or null on the home page.
    HistoryItem getCurrentPage();
}
