package com.facebook.ads.internal.adapters.media;

/**
 * Stand-in for the ad SDK's listener of media that starts playing.
 */
public interface MediaPlayListener {
    void onPlay();
}
