/*
 * The concrete native ad. It adds a list of child ads and view registration on top of
 * NativeAdBase, and delegates to the shared core.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.common.AdType;
import com.facebook.ads.internal.nativead.NativeAdCore;

import java.util.ArrayList;
import java.util.List;

public final class NativeAd extends NativeAdBase {

   public NativeAd(Context context, String placementId) {
      super(context, placementId);
      // New ads start with the native-unknown type; child ads built from an existing core skip
      // this step.
      setAdType(AdType.NATIVE_UNKNOWN);
   }

   private NativeAd(NativeAdCore adCore) {
      super(adCore);
   }

   /**
    * Returns null when the core has no children. Otherwise it returns a new list each call,
    * wrapping each child core in a new NativeAd.
    */
   final List getChildAds() {
      if (getCore().getChildren() == null) {
         return null;
      }
      List ads = new ArrayList();
      for (NativeAdCore ad : getCore().getChildren()) {
         ads.add(new NativeAd(ad));
      }
      return ads;
   }

   public void registerViews(View view, MediaView mediaView, ImageView adIconView, List clickableView) {

      // Loads the icon image into the given view only when a view is supplied.
      if (adIconView != null) {
         NativeAdCore.loadImage(this.getCore().getIconImage(), adIconView);
      }

      if (mediaView != null) {
         // The media view is linked to this ad before the core registers the views.
         mediaView.setNativeAd(this);
      }

      getCore().registerView(view, mediaView, clickableView);
   }
}
