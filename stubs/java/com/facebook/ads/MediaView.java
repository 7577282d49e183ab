package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.nativead.NativeAdCore;
import com.facebook.ads.internal.view.MediaImageView;

/**
 * Stand-in for the ad SDK's media view: shows the cover image of the ad it is given. The stand-in
 * has no video player, so its video renderer is kept but not shown.
 */
public class MediaView extends FrameLayout {

    final MediaViewVideoRenderer videoRenderer;
    private final MediaImageView imageView;

    public MediaView(Context context) {
        super(context);
        videoRenderer = new DefaultMediaViewVideoRenderer(context);
        imageView = new MediaImageView(context);
        addView(imageView);
    }

    void setNativeAd(NativeAd nativeAd) {
        videoRenderer.nativeAd = nativeAd;
        NativeAdCore.loadImage(nativeAd.getCore().getCoverImage(), imageView);
    }
}
