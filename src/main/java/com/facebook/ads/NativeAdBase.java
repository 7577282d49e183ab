/*
 * The base of the public native ads, which wraps a single NativeAdCore and delegates to it. Text
 * getters read the core by key ("headline", "call_to_action", "social_context"). Image, video and
 * rating getters return null when the core has none, and otherwise return a new wrapper on each
 * call.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.adapters.NativeAdapter;
import com.facebook.ads.internal.common.AdType;
import com.facebook.ads.internal.nativead.NativeAdCore;
import com.facebook.ads.internal.nativead.ViewTypeChecker;

public abstract class NativeAdBase implements Ad {
   /**
    * Set once per instance: either created here or passed in for child ads.
    */
   private final NativeAdCore adCore;

   public NativeAdBase(Context context, String placementId) {
      // Every core built here gets a NativeAdViewTypeChecker, so the core can recognise this
      // package's internal views.
      adCore = new NativeAdCore(context, placementId, new NativeAdViewTypeChecker());

   }

   /**
    * Package-only constructor that wraps an existing core, as used for child ads.
    */
   NativeAdBase(NativeAdCore adCore) {
      this.adCore = adCore;
   }

   /**
    * Returns a new checker on each call.
    */
   public static ViewTypeChecker createViewChecker(){
      return new NativeAdViewTypeChecker();
   }

   public final void setAdListener(final NativeAdListener listener) {
      // Wraps the public listener in an adapter so that core events reach it with this ad
      // attached.
      adCore.setListener(new NativeAdListenerAdapter(this, listener));
   }

   final void setAdType(AdType adType) {
      adCore.setAdType(adType);
   }

   final NativeAdCore getCore() {
      return adCore;
   }

   final NativeAdapter getAdapter() {
      return adCore.getAdapter();
   }

   public final void cacheAllMedia() {
      // Starts a load with every media kind cached.
      adCore.load(MediaCacheFlag.ALL.getInternalFlag());
   }

   public final void destroy() {
      adCore.destroy();
   }

   public final NativeAdImage getCoverImage() {
      // The core is queried twice, once for the null check and again for the wrapper.
      if (adCore.getCoverImage() == null) {
         return null;
      }
      return new NativeAdImage(adCore.getCoverImage());
   }

   public final NativeAdImage getIconImage() {
      if (adCore.getIconImage() == null) {
         return null;
      }
      return new NativeAdImage(adCore.getIconImage());
   }

   public final NativeAdVideo getVideo() {
      if (adCore.getVideo() == null) {
         return null;
      }
      return new NativeAdVideo(adCore.getVideo());
   }

   public final String getTitle() {
      return adCore.getText("headline");
   }

   public final String getDescription() {
      return adCore.getDescription();
   }

   public final String getCallToAction() {
      return adCore.getText("call_to_action");
   }

   public final String getSocialContext() {
      return adCore.getText("social_context");
   }

   @Deprecated
   public final NativeAdStarRating getStarRating() {
      if (adCore.getStarRating() == null) {
         return null;
      }
      return new NativeAdStarRating(adCore.getStarRating());
   }

   public final String getAdvertiser() {
      return adCore.getAdvertiser();
   }

   public final String getAdUrl() {
      // Returns the core's AdChoices link text, which AdChoicesView uses as its label when it is
      // non-empty.
      return adCore.getAdChoicesLinkText();
   }

   final String getPlacementId() {
      return adCore.getPlacementId();
   }

   public final void unregisterViews() {
      adCore.unregisterView();
   }

   public final void resetAd() {
      adCore.reset();
   }

   final void invalidate() {
      adCore.invalidate();
   }
}
