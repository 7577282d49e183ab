package com.synovan.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kk.octopusx.ads.NativeAdParser;

/**
 * Opens an octopus native ad's click-through URL, when an activity can take it, and fires its
 * click trackers.
 */
final class CallToActionClickListener implements View.OnClickListener {

  final MangoNativeAdView adView;
  final NativeAdParser nativeAdParser;

  CallToActionClickListener(MangoNativeAdView view, NativeAdParser parser) {
    this.adView = view;
    this.nativeAdParser = parser;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAdParser.getClickUrl()));
    // Needed because the view's context need not be an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    // Without a matching activity, startActivity would throw ActivityNotFoundException. The click
    // trackers fire either way.
    if (adView.canResolveIntent(intent)) {
      adView.getContext().startActivity(intent);
    }
    nativeAdParser.onClicked();
  }
}
