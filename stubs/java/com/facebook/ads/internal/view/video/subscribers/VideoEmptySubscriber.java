package com.facebook.ads.internal.view.video.subscribers;

import com.facebook.ads.internal.event.VideoEvent;

/**
 * Stand-in for the ad SDK's subscriber to the video "empty" events.
 */
public abstract class VideoEmptySubscriber {
    public abstract void onEvent(VideoEvent event);
}
