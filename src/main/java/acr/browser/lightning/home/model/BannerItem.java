package acr.browser.lightning.home.model;

/**
 * The banner ad row, placed second by reload, right after the quick links; view type 1.
 */
public final class BannerItem implements HomeItem {

    @Override
    public final int getViewType() {
        // Must differ from every other HomeItem's view type.
        return 1;
    }
}
