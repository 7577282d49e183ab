/*
 * Marks a LoadSession failed on a native load error and forwards the error to the session's
 * listener. It forwards immediately when the load is not deferred, and otherwise only if an ad had
 * loaded and no timeout occurred.
 */
package com.synovan.loader;

final class AdFailureListener extends ForwardingAdListener {

  final LoaderBuilder loaderBuilder;
  final LoadSession session;

  AdFailureListener(LoaderBuilder builder, LoadSession session) {
    loaderBuilder = builder;
    this.session = session;
  }

  @Override
  public final void onAdFailedToLoad(int err) {
    super.onAdFailedToLoad(err);
    session.adFailed = true;
    session.nativeAdLoaded = false;
    if (! session.loadDeferred) {
      session.forwardingListener.onAdFailedToLoad(err);
    } else {
      if (session.adLoaded && ! session.timedOut) {
        session.forwardingListener.onAdFailedToLoad(err);
      }
    }
  }
}
