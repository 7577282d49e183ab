package com.synovan.common;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main looper, so its messages may touch views.
 */
class BaseHandler extends Handler {

  /**
   * Bound to the main looper, whatever thread constructs it.
   */
  BaseHandler() {
    super(Looper.getMainLooper());
  }
}
