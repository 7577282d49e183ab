package com.facebook.ads.internal.view.video.subscribers;

import com.facebook.ads.internal.event.VideoEvent;

/**
 * Stand-in for the ad SDK's subscriber to the video "stub" events.
 */
public abstract class VideoStubSubscriber {
    public abstract void onEvent(VideoEvent event);
}
