package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's video renderer: the view whose video events are reported to the ad
 * it shows.
 */
public class MediaViewVideoRenderer extends FrameLayout {

    NativeAdBase nativeAd;

    public MediaViewVideoRenderer(Context context) {
        super(context);
    }

    /** The video has ended: the media no longer plays. */
    void handleVideoComplete() {
        if (nativeAd != null) {
            nativeAd.getCore().onMediaStateChanged(false, true);
        }
    }
}
