package com.synovan.octopus;

import android.content.Context;
import android.widget.FrameLayout;

import com.synovan.common.MangoAdError;
import com.synovan.common.MangoAdListener;
import com.synovan.common.MangoAdRequest;
import com.synovan.common.MangoAdSize;

import kk.octopusx.AdRequest;
import kk.octopusx.mraid.BannerListener;
import kk.octopusx.mraid.OXBannerView;

/**
 * The octopus side of MangoAdView: an OXBannerView for the octopus ad unit, reporting through a
 * MangoAdListener.
 */
public final class OctopusAdView extends FrameLayout {

  private final OXBannerView bannerView;
  private MangoAdListener adListener;
  private String adUnitId;

  public OctopusAdView(Context context) {
    super(context);
    // The banner is the only child, added at construction.
    bannerView = new OXBannerView(context);
    addView(bannerView);
  }

  public final void setAdListener(MangoAdListener adListener) {
    this.adListener = adListener;
  }

  // The size is in dp, as for the Google view.
  public final void setAdSize(MangoAdSize adSize) {
    // This sets a minimum size only. At density 2.0, a 320 by 50 dp size gives at least 640 by 100
    // px.
    float density = getResources().getDisplayMetrics().density;
    setMinimumWidth(Math.round(adSize.getWidth() * density));
    setMinimumHeight(Math.round(adSize.getHeight() * density));
  }

  public final void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  // The Google request carries nothing the octopus server reads, so only the unit id is sent.
  public final void loadAd(MangoAdRequest request) {
    // adListener is read when the banner answers, so it must be set before the answer arrives.
    bannerView.show(AdRequest.create(getContext(), "first_price", adUnitId), new BannerListener() {
      @Override
      public void onReady() {
        adListener.onAdLoaded();
      }

      @Override
      public void onError(String message) {
        adListener.onAdFailed(new MangoAdError(message));
      }

      @Override
      public void onClose() {
      }
    });
  }
}
