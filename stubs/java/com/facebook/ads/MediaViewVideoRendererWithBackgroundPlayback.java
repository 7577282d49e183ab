package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's video renderer that plays on in the background and takes no touches.
 */
public class MediaViewVideoRendererWithBackgroundPlayback extends MediaViewVideoRenderer {

    public MediaViewVideoRendererWithBackgroundPlayback(Context context) {
        super(context);
        setOnTouchListener(new BackgroundPlaybackTouchListener(this));
    }
}
