package com.synovan.loader;

/**
 * Collects native ad settings and applies all of them in one chain when built.
 */
public final class NativeOptionsBuilder {

  private boolean requestMultipleImages;
  private boolean startVideoMuted;
  private int adChoicesPlacement;
  private int mediaAspectRatio;
  private boolean returnUrlsForImageAssets;
  private com.google.android.gms.ads.n videoOptions;

  /**
   * Starting values: placement 2 and aspect ratio 1; returnUrlsForImageAssets stays false and
   * videoOptions null unless set elsewhere.
   */
  public NativeOptionsBuilder() {
    requestMultipleImages = false;
    startVideoMuted = false;
    adChoicesPlacement = 2;
    mediaAspectRatio = 1;
  }

  /**
   * Only the multiple-images setting has a setter; the others keep their starting values.
   */
  public final NativeOptionsBuilder enableMultipleImages() {
    requestMultipleImages = true;
    return this;
  }

  public final NativeOptions build() {
    com.google.android.gms.ads.formats.e_2 builder = new com.google.android.gms.ads.formats.e_2();
    com.google.android.gms.ads.formats.d_2 nativeAdOptions = builder.a(requestMultipleImages)
            .b(startVideoMuted)
            .a(adChoicesPlacement)
            .b(mediaAspectRatio)
            .c(returnUrlsForImageAssets)
            .a(videoOptions)
            .a();
    return new NativeOptions(nativeAdOptions);
  }
}
