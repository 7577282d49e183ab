/*
 * A touch listener that consumes every touch by always returning true, so the view it is attached
 * to handles none of them.
 */
package com.facebook.ads;

import android.view.MotionEvent;
import android.view.View;

final class BackgroundPlaybackTouchListener implements View.OnTouchListener {

   /**
    * Held for the listener's lifetime but not read in onTouch.
    */
   final MediaViewVideoRendererWithBackgroundPlayback playback;

   BackgroundPlaybackTouchListener(MediaViewVideoRendererWithBackgroundPlayback playback) {
      this.playback = playback;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      return true;
   }
}
