package com.facebook.ads;

/**
 * Combines InterstitialAdListener with InterstitialAdVideoListener.
 */
public interface FullInterstitialListener extends InterstitialAdListener, InterstitialAdVideoListener {
}
