package com.facebook.ads.internal.view;

/**
 * Stand-in for the ad SDK's listener of a media view's video events and clicks.
 */
public interface MediaViewEventListener {
    void onVideoEvent();

    void onClick();
}
