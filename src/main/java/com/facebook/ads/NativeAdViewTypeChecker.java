/*
 * Lets the native ad core tell this package's internal views apart from the app's own views.
 */
package com.facebook.ads;

import android.view.View;

import com.facebook.ads.internal.nativead.ViewTypeChecker;
import com.facebook.ads.internal.view.MediaImageView;

final class NativeAdViewTypeChecker implements ViewTypeChecker {
   @Override
   public boolean isInternalView(View view) {
      // Returns true only for the video renderer, the AdChoices view, the wrap-content layout and
      // media image views. Every other view returns false.
      if (view instanceof MediaViewVideoRenderer
              || view instanceof AdChoicesView
              || view instanceof WrapContentLinearLayout
              || view instanceof MediaImageView) {
         return true;
      }
      return false;
   }
}
