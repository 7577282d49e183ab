/*
 * Forwards Google banner results from a MangoAdView's AdView to the app listener, and does so at
 * once when no ttl is set. In timed mode it first records that Google answered and whether it
 * loaded. It then acts on the octopus side's state. After an octopus failure, the Google result
 * goes straight to the app. After an octopus success, a loaded Google view not yet attached is put
 * into AdCache. While the octopus request is still pending, a loaded ad waits for the ttl unless
 * the ttl has already passed.
 */
package com.synovan.common;

import com.google.android.gms.ads.AdListener;
import com.synovan.AdCache;

final class AdViewEventListener extends AdListener {

  final MangoAdView adView;
  final MangoAdListener delegate;

  AdViewEventListener(MangoAdView view, MangoAdListener adListener) {
    this.adView = view;
    this.delegate = adListener;
  }

  @Override
  public final void onAdFailedToLoad(int arg0) {
    super.onAdFailedToLoad(arg0);
    if (adView.useTtl) {
      adView.googleResponded = true;
      if (adView.adRequestFinished && !adView.octopusLoaded) {
        StringBuilder sb = new StringBuilder();
        sb.append("MangoAdView ");
        sb.append(String.valueOf(arg0));
        this.delegate.onAdFailed(new MangoAdError(sb.toString()));
      } else {
        adView.adLoaded = false;
        if (adView.loadStartMillis+adView.ttlMillis <= System.currentTimeMillis()) {
        } else {
          // Before the ttl ends, the error text is kept in lastError so the view's handler can
          // report it if the octopus side does not win.
          StringBuilder sb2 = new StringBuilder();
          sb2.append("MangoAdView ");
          sb2.append(String.valueOf(arg0));
          adView.lastError = sb2.toString();
        }
      }
    } else {
      StringBuilder sb3 = new StringBuilder();
      sb3.append("MangoAdView ");
      sb3.append(String.valueOf(arg0));
      this.delegate.onAdFailed(new MangoAdError(sb3.toString()));
    }
  }

  @Override
  public final void onAdLoaded() {
    super.onAdLoaded();
    if (adView.useTtl) {
      adView.googleResponded = true;
      adView.adLoaded = true;
      if (adView.adRequestFinished) {
        if (adView.octopusLoaded) {
          if (!adView.adViewAttached) {
            AdCache.getInstance().store(System.currentTimeMillis(), adView.googleAdView);
          }
        } else {
          adView.showAdView(adView.googleAdView);
          this.delegate.onAdLoaded();
        }
      } else {
        if (adView.loadStartMillis+adView.ttlMillis <= System.currentTimeMillis()) {
          adView.showAdView(adView.googleAdView);
          this.delegate.onAdLoaded();
        }
      }
    } else {
      adView.showAdView(adView.googleAdView);
      this.delegate.onAdLoaded();
    }
  }

  @Override
  public final void onAdOpened() {
    super.onAdOpened();
  }

  @Override
  public final void onAdClosed() {
    super.onAdClosed();
  }

  @Override
  public final void onAdLeftApplication() {
    super.onAdLeftApplication();
  }
}
