/*
 * Forwards play events from the media layer to the native ad's core as a change to the playing
 * state.
 */
package com.facebook.ads;

import com.facebook.ads.internal.adapters.media.MediaPlayListener;

/**
 * Decorator class from {@code MediaPlayListener} to {@code NativeAd}.
 */
final class MediaViewPlayListener implements MediaPlayListener {

   final MediaView mediaView;
   final NativeAd nativeAd;

   MediaViewPlayListener(MediaView mediaView, NativeAd nativeAd) {
      this.mediaView = mediaView;
      this.nativeAd = nativeAd;
   }

   @Override
   public void onPlay() {
      // Always reports playing as true. The second argument is true here, while visibility changes
      // pass false.
      nativeAd.getCore().onMediaStateChanged(true, true);
   }
}
