package com.google.android.gms.ads.formats;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads UnifiedNativeAdView. setNativeAd, after the asset views are
 * registered, counts an impression and makes a tap on any asset a click that opens the ad's link.
 */
public final class UnifiedNativeAdView extends FrameLayout {

    private final List<View> assets = new ArrayList<>();

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setMediaView(MediaView view) {
        assets.add(view);
    }

    public void setHeadlineView(View view) {
        assets.add(view);
    }

    public void setCallToActionView(View view) {
        assets.add(view);
    }

    public void setIconView(View view) {
        assets.add(view);
    }

    public void setBodyView(View view) {
        assets.add(view);
    }

    public void setPriceView(View view) {
        assets.add(view);
    }

    public void setAdvertiserView(View view) {
        assets.add(view);
    }

    public void setStarRatingView(View view) {
        assets.add(view);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        assets.clear();
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        for (View asset : assets) {
            asset.setOnClickListener(v -> {
                ad.listener.onAdClicked();
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.clickUrl))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                ad.listener.onAdLeftApplication();
            });
        }
        // Reports the impression as soon as the ad is set, whatever the view's visibility, whereas
        // Google Mobile Ads records it only once the ad view appears on screen.
        ad.listener.onAdImpression();
    }
}
