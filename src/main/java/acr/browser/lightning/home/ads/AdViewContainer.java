/*
 * Pairs a banner view with a flag that records whether its load finished. The flag only ever goes
 * from false to true.
 */
package acr.browser.lightning.home.ads;

import com.synovan.common.MangoAdView;

public final class AdViewContainer {

    private MangoAdView adView;
    private boolean loaded;

    public AdViewContainer(final MangoAdView adView) { this.adView = adView; }

    public final MangoAdView getAdView() { return adView; }

    public final boolean isLoaded() { return loaded; }

    public final void markLoaded() { this.loaded = true; }

}
