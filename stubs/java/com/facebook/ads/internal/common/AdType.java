package com.facebook.ads.internal.common;

/**
 * Stand-in for the ad SDK's ad types.
 */
public enum AdType {
    NATIVE_UNKNOWN
}
