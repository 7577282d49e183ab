/*
 * Marks the section header row that starts the first page of articles, using view type 2.
 */
package acr.browser.lightning.home.model;

public final class SectionItem implements HomeItem {
    @Override
    public final int getViewType() {
        return 2;
    }
}
