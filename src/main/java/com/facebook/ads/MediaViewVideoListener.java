/*
 * Adapts media view events to a MediaViewCallback. Clicks are passed straight to the callback, and
 * video events call nothing on it.
 */
package com.facebook.ads;

import com.facebook.ads.internal.view.MediaViewEventListener;

/**
 * Decorator class from {@code MediaViewEventListener} to {@code MediaViewCallback}.
 */
final class MediaViewVideoListener implements MediaViewEventListener {


   final MediaView mediaView;
   final MediaViewCallback listener;

   MediaViewVideoListener(MediaView mediaView, MediaViewCallback listener){
      this.mediaView = mediaView;
      this.listener = listener;
   }

   @Override
   public void onVideoEvent() {
      MediaViewVideoRenderer videoRenderer = mediaView.videoRenderer;
   }

   @Override
   public void onClick() {
      // A null callback fails here with a NullPointerException on the first click.
      listener.onClick();
   }
}
