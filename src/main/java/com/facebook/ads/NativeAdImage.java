package com.facebook.ads;

import com.facebook.ads.internal.nativead.NativeAdImageData;

/**
 * An object that represents an image for a NativeAd.
 */
public final class NativeAdImage {

   private final NativeAdImageData imageData;

   NativeAdImage(NativeAdImageData imageData) {
      this.imageData = imageData;
   }
}
