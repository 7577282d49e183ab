package com.facebook.ads;

/**
 * Stand-in for the ad SDK's ad type (the SDK is not served by any registry here): a marker that
 * every ad implements.
 */
public interface Ad {
}
