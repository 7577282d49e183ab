/*
 * Translates the core's load events into the public NativeAdListener callbacks, converting error
 * info to an AdError along the way.
 */
package com.facebook.ads;

import com.facebook.ads.internal.common.ErrorInfo;
import com.facebook.ads.internal.nativead.NativeAdLoadListener;

/**
 * Decorator class from {@code NativeAdLoadListener} to {@code NativeAdListener}.
 */
final class NativeAdListenerAdapter implements NativeAdLoadListener {

   final NativeAdBase nativeAdBase;
   final NativeAdListener listener;

   NativeAdListenerAdapter(NativeAdBase nativeAdBase, NativeAdListener listener) {
      this.nativeAdBase = nativeAdBase;
      this.listener = listener;
   }

   @Override
   public void onAttached() {
      // Reports the wrapped native ad as the attached ad.
      listener.onAdAttached(nativeAdBase);
   }

   @Override
   public void onError(ErrorInfo error) {
      // The internal error info is converted with AdError.from before it reaches the listener.
      listener.onAdError(AdError.from(error));
   }

   @Override
   public void onLoaded() {
      listener.onAdLoaded();
   }

   @Override
   public void onDismissed() {
      listener.onAdDismissed();
   }
}
