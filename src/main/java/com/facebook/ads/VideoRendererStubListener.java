/*
 * A subscriber for stub video events; its onEvent does nothing.
 */
package com.facebook.ads;

import com.facebook.ads.internal.event.VideoEvent;
import com.facebook.ads.internal.view.video.subscribers.VideoStubSubscriber;

final class VideoRendererStubListener extends VideoStubSubscriber {
   final MediaViewVideoRenderer renderer;
   VideoRendererStubListener(MediaViewVideoRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public void onEvent(VideoEvent event) {

   }
}
