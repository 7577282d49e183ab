package com.facebook.ads.internal.view.video.subscribers;

import com.facebook.ads.internal.event.VideoEvent;

/**
 * Stand-in for the ad SDK's subscriber to the video "play" events.
 */
public abstract class VideoPlaySubscriber {
    public abstract void onEvent(VideoEvent event);
}
