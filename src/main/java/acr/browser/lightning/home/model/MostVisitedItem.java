/*
 * Marks the quick-links row in the home feed, using view type 0.
 */
package acr.browser.lightning.home.model;

public final class MostVisitedItem implements HomeItem {

    @Override
    public final int getViewType() {
        return 0;
    }
}
