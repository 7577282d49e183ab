/*
 * When run, posts a message carrying the session start time to the session's TimeoutHandler,
 * delayed by timeoutMillis.
 */
package com.synovan.loader;

import android.os.Message;

import java.util.TimerTask;

final class TimeoutTimerTask extends TimerTask {

  final LoadSession session;

  TimeoutTimerTask(LoadSession session) {
    this.session = session;
  }

  @Override
  public final void run() {
    Message message = Message.obtain();
    message.obj = session.startTimeMillis;
    session.timeoutHandler.sendMessageDelayed(message,session.timeoutMillis);
  }
}
