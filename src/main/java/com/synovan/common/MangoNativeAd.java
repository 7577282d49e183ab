/*
 * Puts a native ad from one of two networks behind one set of getters. Each constructor stores one
 * source, and isAdmob and isOctopus tell which one is set. The text and URI getters read the AdMob
 * ad when it is present and the octopus parser otherwise. getIconDrawable gives no drawable, so
 * callers load the icon from getIconUri.
 */
package com.synovan.common;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kk.octopusx.ads.NativeAdParser;

/**
 * A native ad from either network: an AdMob UnifiedNativeAd or an octopus NativeAdParser.
 */
public final class MangoNativeAd {

  private UnifiedNativeAd nativeAd;
  private NativeAdParser nativeAdParser;

  public MangoNativeAd(UnifiedNativeAd nativeAd) {
    this.nativeAd = nativeAd;
  }

  public MangoNativeAd(NativeAdParser nativeAdParser) {
    this.nativeAdParser = nativeAdParser;
  }

  public final boolean isAdmob() {
    return nativeAd != null;
  }

  public final boolean isOctopus() {
    return nativeAdParser != null;
  }

  public final UnifiedNativeAd getNativeAd() {
    return nativeAd;
  }

  public final NativeAdParser getNativeAdParser() {
    return nativeAdParser;
  }

  public final String getHeadline() {
    // Any ad that is not AdMob is read from the parser, whose optString gives an empty string
    // rather than null for a missing field.
    return isAdmob() ? nativeAd.getHeadline() : nativeAdParser.getTitle();
  }

  public final String getBody() {
    return isAdmob() ? nativeAd.getBody() : nativeAdParser.getBody();
  }

  public final String getCallToAction() {
    return isAdmob() ? nativeAd.getCallToAction() : nativeAdParser.getCallToAction();
  }

  // Both networks give the icon as a URL only.
  public final Drawable getIconDrawable() {
    return null;
  }

  public final Uri getIconUri() {
    return isAdmob() ? nativeAd.getIconUri() : Uri.parse(nativeAdParser.getIconUrl());
  }

  public final Uri getImageUri() {
    // The octopus branch goes through getImageUrl, so both image getters read the same "image"
    // field.
    return isAdmob() ? nativeAd.getImageUri() : Uri.parse(getImageUrl());
  }

  // The octopus main image, for ImageLoader.
  public final String getImageUrl() {
    return nativeAdParser.getImageUrl();
  }
}
