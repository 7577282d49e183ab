package com.facebook.ads.internal.nativead;

/**
 * Stand-in for the ad SDK's media caching modes.
 */
public enum MediaCacheMode {
    NONE,
    ALL
}
