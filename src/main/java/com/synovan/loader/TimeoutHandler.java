/*
 * Receives the delayed timeout message and, unless the session is marked timed out, hands the
 * parked pendingAd to the callback when a native ad has loaded.
 */
package com.synovan.loader;

import android.os.Handler;
import android.os.Message;

final class TimeoutHandler extends Handler {

  final LoadSession session;

  TimeoutHandler(LoadSession session) {
    this.session = session;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (session.timedOut) {
      return;
    }
    if (session.nativeAdLoaded) {
      if (session.callback != null) {
        session.callback.onLoaded(session.pendingAd);
      }
    }
  }
}
