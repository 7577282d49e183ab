/*
 * Receives the result of a banner load for BannerViewHolder. It puts the banner into the holder's
 * frame once it loads, and hides the loading indicator on either outcome.
 */
package acr.browser.lightning.home.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.synovan.common.MangoAdError;
import com.synovan.common.MangoAdListener;
import com.synovan.common.MangoAdView;

final class BannerAdListener implements MangoAdListener {

    final BannerViewHolder holder;
    final MangoAdView adView;
    final FrameLayout layout;
    final FrameLayout.LayoutParams params;
    final View loadingView;

    BannerAdListener(final BannerViewHolder holder, final MangoAdView adView,
                     final FrameLayout layout, final FrameLayout.LayoutParams params,
                     final View loadingView) {
        this.holder = holder;
        this.adView = adView;
        this.layout = layout;
        this.params = params;
        this.loadingView = loadingView;
    }

    @Override
    public final void onAdLoaded() {
        // addView throws if the view already has a parent, so the banner is attached only when it
        // is not yet in a layout. A repeated load event then leaves the layout unchanged.
        if (adView.getParent() == null) {
            layout.addView(adView, params);
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdFailed(final MangoAdError err) {
        // On failure the frame stays empty and only the loading indicator is hidden.
        loadingView.setVisibility(View.GONE);
    }

}
