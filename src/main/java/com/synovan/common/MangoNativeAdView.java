/*
 * Hosts one native ad layout built by a NativeViewHolder and binds it according to the ad's
 * source. For an AdMob ad, the layout goes inside a UnifiedNativeAdView, each non-null asset view
 * from the holder is registered with it, and the ad is set last. For an octopus ad, the
 * call-to-action click and the image are wired by hand, and the ad parser is told the ad was
 * shown. Any other ad is simply added. Each bind replaces whatever this container showed before.
 */
package com.synovan.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import kk.octopusx.ads.NativeAdParser;
import kk.octopusx.component.image.ImageLoader;

public class MangoNativeAdView extends FrameLayout {

  private UnifiedNativeAdView unifiedAdView;

  public MangoNativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    createAdView();
  }

  public MangoNativeAdView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    createAdView();
  }

  private void createAdView() {
    unifiedAdView = new UnifiedNativeAdView(this.getContext());
  }

  // true if at least one activity can handle the intent
  boolean canResolveIntent(Intent intent) {
    // Only activities accepting the default category count.
    List<ResolveInfo> activities = getContext().getPackageManager().queryIntentActivities(intent,
            PackageManager.MATCH_DEFAULT_ONLY);
    return activities != null && !activities.isEmpty();
  }

  public final void bindAd(MangoNativeAd nativeAd, NativeViewHolder nativeViewHolder) {
    // The holder builds the layout before any of its asset getters are read, so the views that
    // createView assigns are the ones registered below.
    View nativeLayoutView = nativeViewHolder.createView(nativeAd);
    // A layout last bound to an AdMob ad is still inside the ad view; it is taken out first.
    unifiedAdView.removeAllViews();
    if (unifiedAdView != null && nativeAd.isAdmob()) {
      removeAllViews();
      addView(unifiedAdView);

      unifiedAdView.removeAllViews();

      // The raw MediaView comes from the holder's MangoMediaView, which is also switched to show
      // that child before the MediaView is registered.
      MediaView mediaView = nativeViewHolder.getNativeMediaView();

      if (nativeViewHolder.getMediaView() != null) {
        nativeViewHolder.getMediaView().showMediaView();
      }

      if (mediaView != null) {
        unifiedAdView.setMediaView(mediaView);
      }

      if (nativeViewHolder.getCallToActionView() != null)
        unifiedAdView.setCallToActionView(nativeViewHolder.getCallToActionView());
      if (nativeViewHolder.getHeadlineView() != null)
        unifiedAdView.setHeadlineView(nativeViewHolder.getHeadlineView());
      if (nativeViewHolder.getBodyView() != null)
        unifiedAdView.setBodyView(nativeViewHolder.getBodyView());
      if (nativeViewHolder.getIconView() != null)
        unifiedAdView.setIconView(nativeViewHolder.getIconView());
      if (nativeViewHolder.getStarRatingView() != null)
        unifiedAdView.setStarRatingView(nativeViewHolder.getStarRatingView());

      if (nativeViewHolder.getPriceView() != null)
        unifiedAdView.setPriceView(nativeViewHolder.getPriceView());

      if (nativeViewHolder.getAdvertiserView() != null)
        unifiedAdView.setAdvertiserView(nativeViewHolder.getAdvertiserView());

      unifiedAdView.setNativeAd(nativeAd.getNativeAd());

      unifiedAdView.addView(nativeLayoutView);


    } else if (nativeAd.isOctopus()) {
      NativeAdParser nativeAdParser = nativeAd.getNativeAdParser();
      // Octopus clicks go through CallToActionClickListener, which receives this view and the ad
      // parser.
      nativeViewHolder.getCallToActionView().setOnClickListener(new CallToActionClickListener(this,
              nativeAdParser));
      if (nativeViewHolder.getMediaView() != null) {
        nativeViewHolder.getMediaView().showImageView();
        ImageLoader.getInstance().display(nativeViewHolder.getMediaView().getImageView(), nativeAd.getImageUrl());
      }
      removeAllViews();
      addView(nativeLayoutView);
      // The parser hears about the impression only after the layout is attached.
      nativeAdParser.onShown();
    } else {
      // Ads from neither source get no asset registration and no click wiring.
      removeAllViews();
      addView(nativeLayoutView);
    }
  }
}
