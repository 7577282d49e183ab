/*
 * State for one native ad loader: the AdLoader built by LoaderBuilder, the app callback and
 * listener, and flags that NativeLoadListener, AdFailureListener and TimeoutHandler read and
 * write. loadAd resets all five flags before starting, so each request begins clean. With a null
 * loader or null request, loadAd returns after the reset without loading.
 */
package com.synovan.loader;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdLoader;

import com.synovan.common.MangoNativeAd;

import java.util.TimerTask;

public final class LoadSession {

  Context context;
  String adSourceName;
  NativeOptions nativeOptions;
  ForwardingAdListener forwardingListener;
  AdLoader adLoader;
  LoadCallback callback;
  String unitId;
  long startTimeMillis;
  long timeoutMillis;
  /**
   * Ad held back by NativeLoadListener when it arrives inside a deferred load's timeout window, so
   * that TimeoutHandler can deliver it.
   */
  MangoNativeAd pendingAd;
  private TimerTask timeoutTask;
  Handler timeoutHandler;
  boolean loadDeferred;
  boolean adFailed;
  boolean adLoaded;
  boolean nativeAdLoaded;
  boolean timedOut;

  LoadSession() {
    this.timeoutTask = new TimeoutTimerTask(this);
    this.timeoutHandler = new TimeoutHandler(this);
    loadDeferred = false;
    adFailed = false;
    adLoaded = false;
    nativeAdLoaded = false;
    timedOut = false;
  }

  public final boolean isReady() {
    if (loadDeferred) {
      return false;
    }
    if (adLoader == null) {
      return false;
    }
    return adLoader.isLoading();
  }

  public final void loadAd(LoadRequest request, int adCount) {
    adFailed = false;
    adLoaded = false;
    nativeAdLoaded = false;
    timedOut = false;
    loadDeferred = false;
    if (adLoader == null || request == null) {
      return;
    }
    adLoader.loadAds(request.getAdRequest(), adCount);
  }
}
