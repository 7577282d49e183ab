/*
 * Receives the OctopusAdView result for a MangoAdView and settles its race with the Google banner.
 * Either outcome marks the octopus request finished. A load is shown and reported unless the ttl
 * has passed with Google already loaded. Showing also queues a message that reloads the octopus
 * banner 15 000 ms later through the view's handler. A failure is acted on only before the ttl
 * ends and once Google has answered: the Google ad is shown if it loaded, otherwise the error is
 * reported.
 */
package com.synovan.common;

import android.os.Message;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.logging.Logger;

final class OctopusAdListener implements MangoAdListener {

  final MangoAdListener delegate;
  final MangoAdView adView;

  OctopusAdListener(MangoAdView view, MangoAdListener adListener) {
    this.adView = view;
    this.delegate = adListener;
  }

  @Override
  public final void onAdLoaded() {
    adView.adRequestFinished = true;
    adView.octopusLoaded = true;
    // Example: start 10 000, ttl 3 000 and now 14 000 with Google loaded takes this branch, so the
    // octopus banner is not shown.
    if (adView.loadStartMillis+adView.ttlMillis <= System.currentTimeMillis() && adView.googleResponded && adView.adLoaded) {
      Logger.debug();
    } else {
      Logger.debug();
      if (adView.currentView == null || adView.currentView == adView.googleAdView) {
        adView.removeAllViews();
        // The octopus banner keeps its own size, centred in the container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        adView.addView(adView.octopusAdView, layoutParams);
      }
      Logger.debug();
      adView.currentView = adView.octopusAdView;
      adView.octopusShown = true;
      Message message = Message.obtain();
      message.what = 2;
      adView.refreshHandler.sendMessageDelayed(message,15000);
      this.delegate.onAdLoaded();
    }
  }

  @Override
  public final void onAdFailed(MangoAdError adError) {
    adView.adRequestFinished = true;
    Logger.error("MangoAdView",adError.getMessage());
    if (adView.loadStartMillis+adView.ttlMillis <= System.currentTimeMillis()) {
    } else if (adView.googleResponded) {
      if (!adView.adLoaded) {
        this.delegate.onAdFailed(adError);
      } else {
        adView.showAdView(adView.googleAdView);
        this.delegate.onAdLoaded();
      }
    }
  }
}
