/*
 * Abstract holder through which the app supplies a native ad layout and points out its asset
 * views. Subclasses build the layout in createView. MangoNativeAdView calls createView, then reads
 * each asset getter, registering only the non-null views with the Google native ad view. For
 * octopus ads it uses the call-to-action view for clicks and the MangoMediaView for the image.
 */
package com.synovan.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;

public abstract class NativeViewHolder {

  private ImageView iconView;
  private TextView headlineView;
  private TextView bodyView;
  private TextView callToActionView;

  private RatingBar starRatingView;
  private MangoMediaView mediaView;

  private TextView priceView;
  private TextView advertiserView;

  private View rootView;

  /**
   * The root view is only stored; the layout that bindAd attaches is the one returned by
   * createView.
   */
  public NativeViewHolder(View rootView) {
    this.rootView = rootView;
  }

  abstract public View createView(MangoNativeAd nativeAd);

  public final View getRootView() {
    return rootView;
  }

  public final void setIconView(ImageView iconView) {
    this.iconView = iconView;
  }

  public final void setHeadlineView(TextView headlineView) {
    this.headlineView = headlineView;
  }

  public final TextView getHeadlineView() {
    return headlineView;
  }

  public final void setBodyView(TextView bodyView) {
    this.bodyView = bodyView;
  }

  public final TextView getBodyView() {
    return bodyView;
  }

  public final void setCallToActionView(TextView callToActionView) {
    this.callToActionView = callToActionView;
  }

  public final TextView getCallToActionView() {
    return callToActionView;
  }

  public final ImageView getIconView() {
    return iconView;
  }

  public final void setStarRatingView(RatingBar starRatingView) {
    this.starRatingView = starRatingView;
  }

  public final RatingBar getStarRatingView() {
    return starRatingView;
  }

  public final void setMediaView(MangoMediaView mediaView) {
    this.mediaView = mediaView;
  }

  public final MangoMediaView getMediaView() {
    return mediaView;
  }

  /**
   * Unwraps the Google MediaView, or returns null when no MangoMediaView was set, in which case
   * bindAd skips media registration.
   */
  public final MediaView getNativeMediaView() {
    return mediaView != null ? mediaView.getMediaView() : null;
  }

  public final void setAdvertiserView(TextView advertiserView) {
    this.advertiserView = advertiserView;
  }

  public final TextView getAdvertiserView() {
    return advertiserView;
  }

  public final void setPriceView(TextView priceView) {
    this.priceView = priceView;
  }

  public final TextView getPriceView() {
    return priceView;
  }
}
