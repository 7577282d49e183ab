package com.synovan.common;

import android.os.Message;

import com.logging.Logger;
import com.synovan.AdCache;

/**
 * Handles the ttl timer message (what 1) and the octopus reload message (what 2) for a
 * MangoAdView.
 */
final class MangoAdViewHandler extends BaseHandler {

  final MangoAdView adView;

  MangoAdViewHandler(MangoAdView view) {
    this.adView = view;
  }

  @Override
  public final void handleMessage(Message msg) {
    if (msg.what == 1) {
      // If the octopus result came first, a Google ad that also loaded is cached instead of shown,
      // unless it is already shown.
      if (adView.adRequestFinished) {
        if (adView.googleResponded && adView.adLoaded && !adView.adViewAttached) {
          AdCache.getInstance().store(System.currentTimeMillis(), adView.googleAdView);
        }
        super.handleMessage(msg);
        return;
      }
      // Otherwise the Google result is shown or reported, but only if a Google callback has
      // already arrived.
      if (adView.googleResponded) {
        if (adView.adLoaded) {
          adView.showAdView(adView.googleAdView);
          adView.adListener.onAdLoaded();
        } else {
          adView.adListener.onAdFailed(new MangoAdError(adView.lastError));
        }
      }
      super.handleMessage(msg);
      return;
    }
    // reload the octopus banner
    if (msg.what == 2 && adView.adRequest != null) {
      Logger.debug();
      adView.loadStartMillis = System.currentTimeMillis();
      adView.octopusAdView.loadAd(adView.adRequest);
    }
  }
}
