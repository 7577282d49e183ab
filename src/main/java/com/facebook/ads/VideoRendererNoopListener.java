/*
 * A subscriber for no-op video events; its onEvent does nothing.
 */
package com.facebook.ads;

import com.facebook.ads.internal.event.VideoEvent;
import com.facebook.ads.internal.view.video.subscribers.VideoNoopSubscriber;

final class VideoRendererNoopListener extends VideoNoopSubscriber {
   final MediaViewVideoRenderer renderer;
   VideoRendererNoopListener(MediaViewVideoRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public void onEvent(VideoEvent event) {

   }
}
