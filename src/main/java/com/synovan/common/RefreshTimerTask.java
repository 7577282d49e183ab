package com.synovan.common;

import android.os.Message;

import java.util.TimerTask;

/**
 * Posts the ttl message after ttlMillis, carrying the load start time.
 */
final class RefreshTimerTask extends TimerTask {

  final MangoAdView adView;

  RefreshTimerTask(MangoAdView view) {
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
