/*
 * Wraps one Buzz article as a home feed entry with view type 3, and exposes the article for
 * display and for duplicate checks.
 */
package acr.browser.lightning.home.model;

import acr.browser.lightning.buzz.bean.Buzz;

public final class BuzzItem implements HomeItem {
    private Buzz buzz;

    public BuzzItem(Buzz buzz) {
        this.buzz = buzz;
    }

    public final Buzz getBuzz(){
        return buzz;
    }

    @Override
    public final int getViewType() {
        return 3;
    }
}
