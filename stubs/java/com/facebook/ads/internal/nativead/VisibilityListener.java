package com.facebook.ads.internal.nativead;

/**
 * Stand-in for the ad SDK's listener of an ad view's visibility.
 */
public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);
}
