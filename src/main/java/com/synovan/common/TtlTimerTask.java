/*
 * When run, posts a message with what 1 and the load start time to the view's handler, delayed by
 * ttlMillis, so MangoAdViewHandler settles the race once the ttl has passed.
 */
package com.synovan.common;

import android.os.Message;

import java.util.TimerTask;

final class TtlTimerTask extends TimerTask {

  final MangoAdView adView;

  TtlTimerTask(MangoAdView view) {
    this.adView = view;
  }

  @Override
  public final void run() {
    Message message = Message.obtain();
    message.what = 1;
    message.obj = adView.loadStartMillis;
    adView.refreshHandler.sendMessageDelayed(message,adView.ttlMillis);
  }
}
