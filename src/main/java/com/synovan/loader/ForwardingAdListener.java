/*
 * An AdListener that passes every callback to a wrapped listener, which defaults to a plain
 * AdListener. Only impression, failure and click can be overridden; AdFailureListener overrides
 * failure and calls super, so the wrapped listener still receives it.
 */
package com.synovan.loader;

import com.google.android.gms.ads.AdListener;

public class ForwardingAdListener extends AdListener {

  private AdListener delegate;

  public ForwardingAdListener() {
    delegate = new AdListener();
  }

  public ForwardingAdListener(AdListener listener) {
    delegate = listener;
  }

  @Override
  public void onAdImpression() {
    delegate.onAdImpression();
  }

  @Override
  public void onAdFailedToLoad(int err) {
    delegate.onAdFailedToLoad(err);
  }

  @Override
  public void onAdClicked() {
    delegate.onAdClicked();
  }

  @Override
  public final void onAdLoaded() {
    delegate.onAdLoaded();
  }

  @Override
  public final void onAdOpened() {
    delegate.onAdOpened();
  }

  @Override
  public final void onAdClosed() {
    delegate.onAdClosed();
  }

  @Override
  public final void onAdLeftApplication() {
    delegate.onAdLeftApplication();
  }
}
