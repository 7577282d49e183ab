package acr.browser.lightning.home.model;

/**
 * Placed second by reload, right after the quick links; view type 1.
 */
public final class LoadingItem implements HomeItem {

    @Override
    public final int getViewType() {
        return 1;
    }
}
