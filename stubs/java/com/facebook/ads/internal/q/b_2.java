package com.facebook.ads.internal.q;

/**
 * Stand-in for the ad SDK's placement types of full-screen ads.
 */
public enum b_2 {
    INTERSTITIAL,
    REWARDED_VIDEO
}
