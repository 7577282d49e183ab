package com.facebook.ads.internal.view.playback;

/**
 * Stand-in for the ad SDK's listener of the playing state.
 */
public interface PlaybackStateListener {
    void onPlaybackStateChanged(boolean isPlaying);
}
