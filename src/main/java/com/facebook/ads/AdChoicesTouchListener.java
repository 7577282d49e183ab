/*
 * Handles presses on the AdChoices view. While isCollapsed is true, a press is forwarded to the ad
 * core's AdChoices click handling. Otherwise the press widens the view by the measured text width
 * over 300 ms, and the attached listener then schedules the collapse.
 */
package com.facebook.ads;

import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

final class AdChoicesTouchListener implements View.OnTouchListener {
   final AdChoicesView adChoicesView;

   AdChoicesTouchListener(AdChoicesView adChoicesView) {
      this.adChoicesView = adChoicesView;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         // This flag is true either from construction (no popup or no icon) or once an expand has
         // begun. So the first press on an icon view expands it, and a later press counts as a
         // click.
         if (adChoicesView.isCollapsed) {
            adChoicesView.nativeAd.getCore().handleAdChoicesClick();
         } else {
            Paint paint = new Paint();
            paint.setTextSize(adChoicesView.textView.getTextSize());
            // Measured the same way as in the hide runnable: the text width at the label's current
            // text size plus 4dp. For example, 50 px of text at density 2 gives 58.
            int textSize = Math.round(paint.measureText(adChoicesView.text) + 4 * adChoicesView.density);
            int viewWidth = adChoicesView.getWidth();
            // The flag is set before the animation starts, so presses during the expand go to the
            // click handler instead of starting another expansion.
            adChoicesView.isCollapsed = true;
            Animation animation = new AdChoicesExpandAnimation(adChoicesView, viewWidth, viewWidth + textSize);
            animation.setAnimationListener(new AdChoicesAnimationListener(adChoicesView));
            animation.setDuration(300); // in ms
            animation.setFillAfter(true);
            adChoicesView.startAnimation(animation);
         }
         return true;
      }
      // Only ACTION_DOWN is consumed; every other action returns false.
      return false;
   }

}
