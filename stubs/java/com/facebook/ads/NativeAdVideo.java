package com.facebook.ads;

/**
 * Stand-in for the ad SDK's native ad video: the address of the ad's video.
 */
public final class NativeAdVideo {

    private final String url;

    NativeAdVideo(String url) {
        this.url = url;
    }
}
