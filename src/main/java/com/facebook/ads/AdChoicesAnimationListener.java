/*
 * Watches the AdChoices expand animation. When it ends, it posts a collapse step on a new Handler
 * to run three seconds later.
 */
package com.facebook.ads;

import android.os.Handler;
import android.view.animation.Animation;

final class AdChoicesAnimationListener implements Animation.AnimationListener {
   final AdChoicesView adChoicesView;

   AdChoicesAnimationListener(AdChoicesView adChoicesView) {
      this.adChoicesView = adChoicesView;
   }

   /**
    * The posted runnable checks isCollapsed again when it fires. It does nothing unless the flag
    * is still true.
    */
   @Override
   public void onAnimationEnd(Animation animation) {
      // Wait before collapsing again
      new Handler().postDelayed(new AdChoicesHideRunnable(this), 3000);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
