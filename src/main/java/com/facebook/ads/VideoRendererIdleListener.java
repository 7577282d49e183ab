/*
 * A subscriber for idle video events; its onEvent does nothing.
 */
package com.facebook.ads;

import com.facebook.ads.internal.event.VideoEvent;
import com.facebook.ads.internal.view.video.subscribers.VideoIdleSubscriber;

final class VideoRendererIdleListener extends VideoIdleSubscriber {
   final MediaViewVideoRenderer renderer;
   VideoRendererIdleListener(MediaViewVideoRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public void onEvent(VideoEvent event) {

   }
}
