package com.facebook.ads.internal.q;

/**
 * Stand-in for the ad SDK's ad formats.
 */
public enum g {
    INTERSTITIAL
}
