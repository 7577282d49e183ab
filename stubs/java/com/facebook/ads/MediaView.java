package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.internal.nativead.NativeAdCore;
import com.facebook.ads.internal.nativead.VisibilityListener;
import com.facebook.ads.internal.view.MediaImageView;

/**
 * Stand-in for the ad SDK's media view: shows the cover image of the ad it is given and, when the
 * ad has a video, plays it in its video renderer over the image, with the ad's media listeners. A
 * change of its visibility goes to the ad and pauses or resumes the video; a tap on the video is a
 * click on this view.
 */
public class MediaView extends FrameLayout {

    final MediaViewVideoRenderer videoRenderer;
    private final MediaImageView imageView;
    private VisibilityListener visibilityListener;

    public MediaView(Context context) {
        super(context);
        videoRenderer = new DefaultMediaViewVideoRenderer(context);
        imageView = new MediaImageView(context);
        addView(imageView);
        videoRenderer.setVisibility(GONE);
        addView(videoRenderer);
    }

    void setNativeAd(NativeAd nativeAd) {
        videoRenderer.nativeAd = nativeAd;
        videoRenderer.stop();
        NativeAdCore.loadImage(nativeAd.getCore().getCoverImage(), imageView);
        String video = nativeAd.getCore().getVideo();
        videoRenderer.setVisibility(video == null ? GONE : VISIBLE);
        visibilityListener = video == null ? null : new WeakVisibilityListener(nativeAd.getCore());
        if (video != null) {
            videoRenderer.play(video, new MediaViewPlayListener(this, nativeAd),
                    new MediaViewPlaybackListener(this, nativeAd), new MediaViewVideoListener(this, this::performClick));
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(isShown());
            videoRenderer.setShown(isShown());
        }
    }
}
