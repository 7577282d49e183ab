package com.facebook.ads;

import com.facebook.ads.internal.nativead.NativeAdCore;
import com.facebook.ads.internal.nativead.VisibilityListener;

import java.lang.ref.WeakReference;

/**
 * Holds the core weakly so this listener does not keep a native ad alive; events after collection
 * are dropped.
 */
final class WeakVisibilityListener implements VisibilityListener {

   private WeakReference listenerRef;

   WeakVisibilityListener(NativeAdCore listener) {
      listenerRef = new WeakReference(listener);
   }

   @Override
   public void onVisibilityChanged(boolean isVisible) {
      // The referent can be cleared at any time, so it is read once.
      NativeAdCore listener = (NativeAdCore) listenerRef.get();
      if (listener != null) {
         listener.onMediaStateChanged(isVisible, false);
      }
   }
}
