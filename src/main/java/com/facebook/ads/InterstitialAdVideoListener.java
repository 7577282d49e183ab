/*
 * Adds video start and completion callbacks to the interstitial events.
 */
package com.facebook.ads;

public interface InterstitialAdVideoListener extends InterstitialAdEventListener {

   void onAdVideoStarted();

   void onAdVideoCompleted();
}
