/*
 * Animates the AdChoices view's width from startWidth up to endWidth. On each frame the label is
 * given the width gained so far.
 */
package com.facebook.ads;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class AdChoicesExpandAnimation extends Animation {
   final AdChoicesView adChoicesView;
   final int startWidth;
   final int endWidth;

   AdChoicesExpandAnimation(AdChoicesView adChoicesView, int startWidth, int endWidth) {
      this.adChoicesView = adChoicesView;
      this.startWidth = startWidth;
      this.endWidth = endWidth;
   }

   @Override
   protected void applyTransformation(float interpolatedTime, Transformation t) {
      // This is a linear interpolation. With startWidth 40 and endWidth 100, the width at halfway
      // is 40 + 60 × 0.5 = 70.
      int amount = (int) (startWidth + (endWidth - startWidth) * interpolatedTime);
      adChoicesView.getLayoutParams().width = amount;
      adChoicesView.requestLayout();
      // The label width is amount - startWidth, so with those numbers it goes 0, 30, 60 and ends
      // equal to the measured text width added by the touch listener.
      adChoicesView.textView.getLayoutParams().width = amount - startWidth;
      adChoicesView.textView.requestLayout();
   }

   @Override
   public boolean willChangeBounds() {
      return true;
   }
}
