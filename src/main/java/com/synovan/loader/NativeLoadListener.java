/*
 * Wraps each Google unified native ad as a MangoNativeAd for the session's callback, delivering at
 * once outside a deferred load. In a deferred load, an ad arriving before startTimeMillis +
 * timeoutMillis is parked in pendingAd, while a later one is delivered directly. For example,
 * start 1 000, timeout 500 and arrival 1 600 delivers now.
 */
package com.synovan.loader;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.synovan.common.MangoNativeAd;

final class NativeLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

  final LoaderBuilder loaderBuilder;
  final LoadSession session;

  NativeLoadListener(LoaderBuilder builder, LoadSession session) {
    loaderBuilder = builder;
    this.session = session;
  }

  @Override
  public final void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
    session.nativeAdLoaded = true;
    session.adLoaded = true;
    if (session.loadDeferred) {
      long timeoutTime = session.startTimeMillis + session.timeoutMillis;
      if (timeoutTime > System.currentTimeMillis()) {
      } else {
        session.callback.onLoaded(new MangoNativeAd(nativeAd));
        return;
      }
      session.pendingAd = new MangoNativeAd(nativeAd);
      return;
    }
    session.callback.onLoaded(new MangoNativeAd(nativeAd));
  }
}
