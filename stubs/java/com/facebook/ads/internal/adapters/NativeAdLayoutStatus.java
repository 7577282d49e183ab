package com.facebook.ads.internal.adapters;

/**
 * Stand-in for the ad SDK's answer to whether a native ad layout can hold the ad report view.
 */
public enum NativeAdLayoutStatus {
    NO_NATIVE_AD_LAYOUT, AVAILABLE, TOO_SMALL
}
