/*
 * Passes video completion events to the renderer's handleVideoComplete.
 */
package com.facebook.ads;

import com.facebook.ads.internal.event.VideoEvent;
import com.facebook.ads.internal.view.video.subscribers.VideoCompleteSubscriber;

final class VideoRendererCompletionListener extends VideoCompleteSubscriber {

   final MediaViewVideoRenderer renderer;

   VideoRendererCompletionListener(MediaViewVideoRenderer renderer) {
      this.renderer = renderer;
   }

   @Override
   public void onEvent(VideoEvent event) {
      // The event's contents are not read; any completion event triggers the renderer.
      renderer.handleVideoComplete();
   }
}
