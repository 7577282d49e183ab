/*
 * Wraps a cached native ad as a home feed entry with view type 4. getAd asks the wrapped CachedAd
 * for its ad on each call instead of storing it.
 */
package acr.browser.lightning.home.model;

import acr.browser.lightning.home.ads.CachedAd;

import com.synovan.common.MangoNativeAd;

public final class AdItem implements HomeItem {

    private CachedAd source;

    public AdItem(CachedAd ad) {
        this.source = ad;
    }

    public final MangoNativeAd getAd() {
        return source.getAd();
    }

    @Override
    public final int getViewType() {
        return 4;
    }
}
