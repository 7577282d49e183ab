/*
 * Reports video play events to the native ad's core as a playing state.
 */
package com.facebook.ads;

import com.facebook.ads.internal.event.VideoEvent;
import com.facebook.ads.internal.view.video.subscribers.VideoPlaySubscriber;

final class VideoRendererPlayListener extends VideoPlaySubscriber {

   final MediaViewVideoRenderer renderer;

   VideoRendererPlayListener(MediaViewVideoRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public void onEvent(VideoEvent event) {

      // Renderers that have no native ad yet are skipped.
      if (renderer.nativeAd!=null) {
         renderer.nativeAd.getCore().onMediaStateChanged(true, true);
      }

   }
}
