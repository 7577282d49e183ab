/*
 * Adds an onAdReady callback to the interstitial event callbacks.
 */
package com.facebook.ads;

public interface InterstitialAdListener extends InterstitialAdEventListener {
   void onAdReady();
}
