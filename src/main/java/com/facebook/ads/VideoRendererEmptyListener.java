/*
 * A subscriber for empty video events that keeps a renderer reference; its onEvent does nothing.
 */
package com.facebook.ads;

import com.facebook.ads.internal.event.VideoEvent;
import com.facebook.ads.internal.view.video.subscribers.VideoEmptySubscriber;

final class VideoRendererEmptyListener extends VideoEmptySubscriber {
   final MediaViewVideoRenderer renderer;
   VideoRendererEmptyListener(MediaViewVideoRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public void onEvent(VideoEvent event) {

   }
}
