package com.facebook.ads.internal.c;

/**
 * Stand-in for the ad SDK's no-op listener given to the interstitial loader dropped after its ad
 * was dismissed.
 */
final class j extends com.facebook.ads.internal.adapters.d_2 {

    j(i owner) {
    }
}
