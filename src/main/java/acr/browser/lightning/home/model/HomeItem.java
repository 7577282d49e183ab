package acr.browser.lightning.home.model;

/**
 * Common type for every row the home feed list holds.
 */
public interface HomeItem {

    // View type used by the feed adapter for this item
    int getViewType();
}
