/*
 * Puts the home banner into a list item, reusing a preloaded banner when one is waiting. A loaded
 * preload is attached at once. A preload still in flight gets this holder's listener, so its
 * result lands here. With no preload, a new banner is built on the item's context and requested.
 */
package acr.browser.lightning.home.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.synovan.common.MangoAdRequestBuilder;
import com.synovan.common.MangoAdSize;
import com.synovan.common.MangoAdView;

import speedbrowser.explorer.freenews.R;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public BannerViewHolder(final View itemView) {
        super(itemView);

        FrameLayout frameLayout = itemView.findViewById(R.id.ad_container);
        View loadingProgressBar = itemView.findViewById(R.id.adLoadingPB);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Taking the banner empties the preloader's slot, so no other holder can receive the same
        // view.
        AdViewContainer adViewCont = BannerPreloader.takeCurrent();
        MangoAdView mangoAdView = null;
        boolean loaded = false;

        if (adViewCont != null) {
            mangoAdView = adViewCont.getAdView();
            loaded = adViewCont.isLoaded();
        }

        if (mangoAdView != null && loaded) {
            frameLayout.addView(mangoAdView, layoutParams);
            loadingProgressBar.setVisibility(View.GONE);
            return;
        }

        // Reached for a preload still loading or for no preload at all. The indicator stays until
        // BannerAdListener hides it.
        loadingProgressBar.setVisibility(View.VISIBLE);

        if (mangoAdView == null) {
            mangoAdView = new MangoAdView(itemView.getContext());
            mangoAdView.setAdSize(MangoAdSize.LARGE_BANNER);
            mangoAdView.setAdUnitId(AdUnitIds.getAdUnitId("BANNER_HOME"));
            mangoAdView.setOctopusAdUnitId(AdUnitIds.getPlacementId("BANNER_HOME"));
        }

        // Replacing the listener redirects a pending preload's result from PreloadAdListener to
        // this holder, which attaches the banner to this frame.
        mangoAdView.setAdListener(new BannerAdListener(this, mangoAdView, frameLayout, layoutParams,
                                                       loadingProgressBar));
        // A preloaded banner already has a request running, so only a newly built banner is loaded
        // here.
        if (adViewCont == null) {
            mangoAdView.loadAd(new MangoAdRequestBuilder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
        }
    }

}
