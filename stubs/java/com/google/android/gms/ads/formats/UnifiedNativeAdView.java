package com.google.android.gms.ads.formats;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads UnifiedNativeAdView. Asset views are registered with
 * a(MediaView), a(View) headline, b(View) call to action, c(View) icon, d(View) body, e(View)
 * price, f(View) advertiser, g(View) star rating; a(UnifiedNativeAd) sets the ad, which counts an impression and
 * makes a tap on any asset a click that opens the ad's link.
 */
public final class UnifiedNativeAdView extends FrameLayout {

    private final List<View> assets = new ArrayList<>();

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void a(MediaView view) {
        assets.add(view);
    }

    public void a(View view) {
        assets.add(view);
    }

    public void b(View view) {
        assets.add(view);
    }

    public void c(View view) {
        assets.add(view);
    }

    public void d(View view) {
        assets.add(view);
    }

    public void e(View view) {
        assets.add(view);
    }

    public void f(View view) {
        assets.add(view);
    }

    public void g(View view) {
        assets.add(view);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        assets.clear();
    }

    public void a(UnifiedNativeAd ad) {
        for (View asset : assets) {
            asset.setOnClickListener(v -> {
                ad.listener.onAdClicked();
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.clickUrl))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                ad.listener.onAdLeftApplication();
            });
        }
        ad.listener.onAdImpression();
    }
}
