package com.facebook.ads;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.facebook.ads.internal.adapters.media.MediaPlayListener;
import com.facebook.ads.internal.event.VideoEvent;
import com.facebook.ads.internal.view.MediaViewEventListener;
import com.facebook.ads.internal.view.playback.PlaybackStateListener;
import com.facebook.ads.internal.view.video.subscribers.VideoCompleteSubscriber;
import com.facebook.ads.internal.view.video.subscribers.VideoEmptySubscriber;
import com.facebook.ads.internal.view.video.subscribers.VideoIdleSubscriber;
import com.facebook.ads.internal.view.video.subscribers.VideoNoopSubscriber;
import com.facebook.ads.internal.view.video.subscribers.VideoPauseSubscriber;
import com.facebook.ads.internal.view.video.subscribers.VideoPlaySubscriber;
import com.facebook.ads.internal.view.video.subscribers.VideoStubSubscriber;

/**
 * Stand-in for the ad SDK's video renderer: the view whose video events are reported to the ad
 * it shows. It plays the ad's video with Android's own VideoView (no video pipeline of its own) and
 * hands each event of the player to its subscriber of that event and to the media view's listeners.
 */
public class MediaViewVideoRenderer extends FrameLayout {

    NativeAdBase nativeAd;
    private final VideoIdleSubscriber idleSubscriber = new VideoRendererIdleListener(this);
    private final VideoPlaySubscriber playSubscriber = new VideoRendererPlayListener(this);
    private final VideoPauseSubscriber pauseSubscriber = new VideoRendererPauseListener(this);
    private final VideoCompleteSubscriber completeSubscriber = new VideoRendererCompletionListener(this);
    private final VideoEmptySubscriber emptySubscriber = new VideoRendererEmptyListener(this);
    private final VideoNoopSubscriber noopSubscriber = new VideoRendererNoopListener(this);
    private final VideoStubSubscriber stubSubscriber = new VideoRendererStubListener(this);
    private VideoView videoView;
    private MediaPlayListener playListener;
    private PlaybackStateListener playbackListener;
    private MediaViewEventListener eventListener;
    private boolean paused;

    public MediaViewVideoRenderer(Context context) {
        super(context);
    }

    /** The video has ended: the media no longer plays. */
    void handleVideoComplete() {
        if (nativeAd != null) {
            nativeAd.getCore().onMediaStateChanged(false, true);
        }
    }

    /** Plays the video at the address once it is prepared; a tap on it goes to the event listener. */
    void play(String url, MediaPlayListener playListener, PlaybackStateListener playbackListener,
            MediaViewEventListener eventListener) {
        this.playListener = playListener;
        this.playbackListener = playbackListener;
        this.eventListener = eventListener;
        videoView = new VideoView(getContext());
        videoView.setOnPreparedListener(player -> {
            idleSubscriber.onEvent(new VideoEvent());
            start();
        });
        videoView.setOnCompletionListener(player -> {
            completeSubscriber.onEvent(new VideoEvent());
            playingChanged(false);
        });
        videoView.setOnErrorListener((player, what, extra) -> {
            emptySubscriber.onEvent(new VideoEvent());
            eventListener.onVideoEvent();
            return true;
        });
        videoView.setOnInfoListener((player, what, extra) -> {
            noopSubscriber.onEvent(new VideoEvent());
            return false;
        });
        videoView.setOnClickListener(clicked -> eventListener.onClick());
        videoView.setVideoURI(Uri.parse(url));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The video, if any, is stopped and taken away, leaving the stub (the cover image) in its place. */
    void stop() {
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
            paused = false;
            stubSubscriber.onEvent(new VideoEvent());
        }
    }

    /** Pauses the video while the media view is not shown, and plays on when it is again. */
    void setShown(boolean shown) {
        if (videoView != null && !shown && videoView.isPlaying()) {
            paused = true;
            videoView.pause();
            pauseSubscriber.onEvent(new VideoEvent());
            playingChanged(false);
        } else if (shown && paused) {
            paused = false;
            start();
        }
    }

    private void start() {
        videoView.start();
        playSubscriber.onEvent(new VideoEvent());
        playListener.onPlay();
        playingChanged(true);
    }

    private void playingChanged(boolean playing) {
        playbackListener.onPlaybackStateChanged(playing);
        eventListener.onVideoEvent();
    }
}
