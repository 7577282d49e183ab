package com.facebook.ads;

import com.facebook.ads.internal.nativead.StarRatingData;

/**
 * An object that represents a star rating for a NativeAd.
 */
public final class NativeAdStarRating {

   private final StarRatingData ratingData;

   NativeAdStarRating(StarRatingData ratingData) {
      this.ratingData = ratingData;
   }

   public double getValue() {
      return ratingData.getValue();
   }

   public double getScale() {
      return ratingData.getScale();
   }
}
