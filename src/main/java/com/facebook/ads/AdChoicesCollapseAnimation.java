/*
 * Animates the AdChoices view's width from startWidth down to endWidth. The text view is resized
 * on each frame so that the label gives up exactly the width the container loses.
 */
package com.facebook.ads;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class AdChoicesCollapseAnimation extends Animation {
   final AdChoicesView adChoicesView;
   final int startWidth;
   final int endWidth;

   AdChoicesCollapseAnimation(AdChoicesView adChoicesView, int startWidth, int endWidth) {
      this.adChoicesView = adChoicesView;
      this.startWidth = startWidth;
      this.endWidth = endWidth;
   }

   @Override
   protected void applyTransformation(float interpolatedTime, Transformation t) {
      // This is a linear interpolation. With startWidth 100 and endWidth 60, the width at halfway
      // is 100 + (-40 × 0.5) = 80.
      int amount = (int) (startWidth + (endWidth - startWidth) * interpolatedTime);
      adChoicesView.getLayoutParams().width = amount;
      adChoicesView.requestLayout();
      // The label width is amount - endWidth, so with the numbers above it goes 40, 20, 0 and ends
      // hidden.
      adChoicesView.textView.getLayoutParams().width = amount - endWidth;
      adChoicesView.textView.requestLayout();
   }

   @Override
   public boolean willChangeBounds() {
      return true;
   }
}
