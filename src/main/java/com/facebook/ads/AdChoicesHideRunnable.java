/*
 * Performs the delayed collapse of the AdChoices view. It measures the label text, then starts a
 * 300 ms collapse animation that narrows the view by that width. A collapse listener resets
 * isCollapsed when the animation ends.
 */
package com.facebook.ads;

import android.graphics.Paint;
import android.view.animation.Animation;

final class AdChoicesHideRunnable implements Runnable {
   final AdChoicesAnimationListener animationListener;
   AdChoicesHideRunnable(AdChoicesAnimationListener animationListener) {
      this.animationListener = animationListener;
   }

   @Override
   public void run() {
       // If isCollapsed is already false, no collapse is started.
       if (!animationListener.adChoicesView.isCollapsed) {
          return;
       }
       AdChoicesView adChoicesView = animationListener.adChoicesView;
       Paint paint = new Paint();
       paint.setTextSize(adChoicesView.textView.getTextSize());
       // The text width in pixels is the label width plus 4dp. This must match the touch
       // listener's measurement, so that the collapse takes away exactly what the expand added.
       int textSize = Math.round(paint.measureText(adChoicesView.text) + 4 * adChoicesView.density);
       int viewWidth = adChoicesView.getWidth();
       Animation animation = new AdChoicesCollapseAnimation(adChoicesView, viewWidth, viewWidth - textSize);
       animation.setAnimationListener(new AdChoicesCollapseListener(adChoicesView));
       animation.setDuration(300); // in ms
       // Keeps the animation's final state once it ends.
       animation.setFillAfter(true);
       adChoicesView.startAnimation(animation);
   }
}
