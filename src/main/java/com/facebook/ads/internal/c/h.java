/*
 * Callback with no overrides; it detaches a discarded interstitial loader from i.
 */
package com.facebook.ads.internal.c;

final class h extends com.facebook.ads.internal.adapters.d_2 {
   final InterstitialController a;

   h(InterstitialController owner) {
      this.a = owner;
   }
}
