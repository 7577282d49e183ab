/*
 * Keeps at most one banner that starts loading before any list item asks for it. preload fills the
 * empty slot and starts the request. takeCurrent hands the banner to one BannerViewHolder and
 * empties the slot, so the next preload creates a new banner.
 */
package acr.browser.lightning.home.ads;

import android.content.Context;

import com.synovan.common.MangoAdRequestBuilder;
import com.synovan.common.MangoAdSize;
import com.synovan.common.MangoAdView;

public final class BannerPreloader {

    static AdViewContainer current;

    static AdViewContainer takeCurrent() {
        AdViewContainer container = current;
        current = null;
        return container;
    }

    public static void preload(final Context ctx) {
        if (current == null) {
            // The banner is built on the application context because it may sit in the static slot
            // beyond any one screen.
            MangoAdView adView = new MangoAdView(ctx.getApplicationContext());
            current = new AdViewContainer(adView);
            adView.setAdSize(MangoAdSize.LARGE_BANNER);
            adView.setAdUnitId(AdUnitIds.getAdUnitId("BANNER_HOME"));
            adView.setOctopusAdUnitId(AdUnitIds.getPlacementId("BANNER_HOME"));
            adView.setAdListener(new PreloadAdListener());
            adView.loadAd(new MangoAdRequestBuilder().build());
        }
    }

}
