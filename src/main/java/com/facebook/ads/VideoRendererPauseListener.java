/*
 * Reports video pause events to the native ad's core as a stopped playing state.
 */
package com.facebook.ads;

import com.facebook.ads.internal.event.VideoEvent;
import com.facebook.ads.internal.view.video.subscribers.VideoPauseSubscriber;

final class VideoRendererPauseListener extends VideoPauseSubscriber {

   final MediaViewVideoRenderer renderer;

   VideoRendererPauseListener(MediaViewVideoRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public void onEvent(VideoEvent event) {
      // Renderers that have no native ad yet are skipped, to avoid a NullPointerException.
      if (renderer.nativeAd!=null) {
         renderer.nativeAd.getCore().onMediaStateChanged(false, true);
      }

   }
}
