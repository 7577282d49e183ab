package com.facebook.ads;

/**
 * Stand-in for the ad SDK's test ad types.
 */
public enum TestAdType {
    DEFAULT
}
