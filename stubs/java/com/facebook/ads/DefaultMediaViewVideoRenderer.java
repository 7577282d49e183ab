package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's default video renderer, which takes no touches.
 */
public class DefaultMediaViewVideoRenderer extends MediaViewVideoRenderer {

    public DefaultMediaViewVideoRenderer(Context context) {
        super(context);
        setOnTouchListener(new VideoTouchBlocker(this));
    }
}
