/*
 * A touch listener that consumes every touch, so the view it is attached to handles none of them.
 */
package com.facebook.ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * Blocks the touch events.
 */
final class VideoTouchBlocker implements View.OnTouchListener {
   /**
    * Held but never read in onTouch.
    */
   final DefaultMediaViewVideoRenderer renderer;

   VideoTouchBlocker(DefaultMediaViewVideoRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      return true;
   }
}
