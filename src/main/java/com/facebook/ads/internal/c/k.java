/*
 * Callback with no overrides, set on an interstitial loader before it is destroyed.
 */
package com.facebook.ads.internal.c;

final class k extends com.facebook.ads.internal.adapters.d_2 {
   final InterstitialController a;

   k(InterstitialController owner) {
      this.a = owner;
   }
}
