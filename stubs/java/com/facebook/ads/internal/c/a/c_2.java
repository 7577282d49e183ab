package com.facebook.ads.internal.c.a;

import com.facebook.ads.AdEventListener;

/**
 * Stand-in for the ad SDK's holder of the app's listener of a full-screen ad.
 */
public interface c_2 {
    AdEventListener listener();
}
