package com.facebook.ads.internal.m;

/**
 * Stand-in for the ad SDK's tracked events of an ad.
 */
public enum e_2 {
    REQUEST,
    IMPRESSION,
    CLICK
}
