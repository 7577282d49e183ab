/*
 * Marks the preloaded banner as loaded, so that a later holder attaches it at once. Failures are
 * ignored.
 */
package acr.browser.lightning.home.ads;

import com.synovan.common.MangoAdError;
import com.synovan.common.MangoAdListener;

final class PreloadAdListener implements MangoAdListener {

    @Override
    public final void onAdLoaded() {
        // The slot may already have been emptied by takeCurrent, hence the null check.
        if (BannerPreloader.current != null) BannerPreloader.current.markLoaded();
    }

    @Override
    public final void onAdFailed(final MangoAdError error) { }

}
