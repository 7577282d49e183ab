package com.facebook.ads.internal.q;

/**
 * Stand-in for the ad SDK's template of a full-screen ad: the interstitial's by screen size, or
 * the rewarded video's.
 */
public enum h {
    INTERSTITIAL_PHONE,
    INTERSTITIAL_TABLET,
    REWARDED_VIDEO
}
