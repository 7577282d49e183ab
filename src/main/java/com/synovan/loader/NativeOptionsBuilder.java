/*
 * Collects settings for Google native ad options and builds them into a NativeOptions. Only
 * multiple images can be switched on here. The other fields keep their constructor values, or Java
 * defaults for the URL flag (false) and video options (null), and build passes them on unchanged.
 */
package com.synovan.loader;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

public final class NativeOptionsBuilder {

  private boolean requestMultipleImages;
  private boolean requestCustomMuteThisAd;
  private int adChoicesPlacement;
  private int mediaAspectRatio;
  private boolean returnUrlsForImageAssets;
  private VideoOptions videoOptions;

  public NativeOptionsBuilder() {
    requestMultipleImages = false;
    requestCustomMuteThisAd = false;
    adChoicesPlacement = 2;
    mediaAspectRatio = 1;
  }

  public final NativeOptionsBuilder enableMultipleImages() {
    requestMultipleImages = true;
    return this;
  }

  public final NativeOptions build() {
    NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setRequestMultipleImages(requestMultipleImages)
            .setRequestCustomMuteThisAd(requestCustomMuteThisAd)
            .setAdChoicesPlacement(adChoicesPlacement)
            .setMediaAspectRatio(mediaAspectRatio)
            .setReturnUrlsForImageAssets(returnUrlsForImageAssets)
            .setVideoOptions(videoOptions)
            .build();
    return new NativeOptions(nativeAdOptions);
  }
}
