package com.facebook.ads.internal.event;

/**
 * Stand-in for the ad SDK's video event, handed to the video subscribers.
 */
public class VideoEvent {
}
