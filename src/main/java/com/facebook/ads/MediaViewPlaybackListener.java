/*
 * Forwards playback state changes to the native ad's core, passing the playing state through
 * unchanged.
 */
package com.facebook.ads;

import com.facebook.ads.internal.view.playback.PlaybackStateListener;

final class MediaViewPlaybackListener implements PlaybackStateListener {

   final MediaView mediaView;
   final NativeAd nativeAd;

   MediaViewPlaybackListener(MediaView mediaView, NativeAd nativeAd) {
      this.mediaView = mediaView;
      this.nativeAd = nativeAd;
   }

   @Override
   public void onPlaybackStateChanged(boolean isPlaying) {
      // The second argument is true, the same as in the play listener.
      nativeAd.getCore().onMediaStateChanged(isPlaying, true);
   }
}
