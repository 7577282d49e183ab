/*
 * A LinearLayout that always forces wrap-content width and height, whatever layout params it is
 * given.
 */
package com.facebook.ads;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.internal.util.ui.LayoutUtils;

public final class WrapContentLinearLayout extends LinearLayout{
   private static final int iconSize;
   private static final int padding;

   static {
      // Both sizes are fixed when the class loads, using the density at that moment: at density 2,
      // the icon size is 46 px and the padding 8 px.
      iconSize = (int) (23 * LayoutUtils.density);
      padding = (int) (4 * LayoutUtils.density);
   }

   @Override
   public void setLayoutParams(ViewGroup.LayoutParams params) {
      // The caller's params object is modified in place before it is passed on.
      params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      super.setLayoutParams(params);
   }

   protected WrapContentLinearLayout() {
      // Passes a null context to the superclass.
      super(null);
   }
}
