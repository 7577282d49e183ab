/*
 * When the collapse animation finishes, this listener sets the AdChoices view's isCollapsed flag
 * back to false.
 */
package com.facebook.ads;

import android.view.animation.Animation;

final class AdChoicesCollapseListener implements Animation.AnimationListener {

   final AdChoicesView adChoicesView;
   AdChoicesCollapseListener(AdChoicesView adChoicesView) {
      this.adChoicesView = adChoicesView;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      // The flag is cleared only at the end. A press during the collapse still sees true and goes
      // to the click handler.
      adChoicesView.isCollapsed = false;
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
