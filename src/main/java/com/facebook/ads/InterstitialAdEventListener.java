/*
 * Interstitial callbacks that add click and impression events to the base ad events.
 */
package com.facebook.ads;

public interface InterstitialAdEventListener extends AdEventListener {
   void onAdClicked();

   void onAdImpression();

   @Override
   void onAdDismissed();
}
