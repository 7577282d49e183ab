package com.facebook.ads.internal.c;

/**
 * Stand-in for the ad SDK's no-op listener given to a rewarded video loader being torn down.
 */
final class n extends com.facebook.ads.internal.adapters.d_2 {

    n(RewardedVideoController owner) {
    }
}
