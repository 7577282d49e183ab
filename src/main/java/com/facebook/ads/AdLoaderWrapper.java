/*
 * A public wrapper that pairs an AdLoaderCore with an AdLoaderController. It forwards load, show,
 * readiness and destroy calls to the controller, passing itself as the ad. The listener is written
 * directly into the core's field rather than through the controller.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.controller.AdLoaderController;
import com.facebook.ads.internal.controller.AdLoaderCore;

import java.util.EnumSet;

public final class AdLoaderWrapper implements Ad {

   private final AdLoaderCore loaderCore;
   private final AdLoaderController loaderController;

   public AdLoaderWrapper(Context context, String placementId) {
      // The core is built with the application context, not the caller's context, and receives
      // this wrapper as its ad.
      loaderCore = new AdLoaderCore(context.getApplicationContext(), this, placementId);
      loaderController = new AdLoaderController(loaderCore);
   }

   public final void loadAd() {
      // Loads with the default flag set from AdLoadOptions; no other flags can be passed.
      EnumSet types = AdLoadOptions.DEFAULT_FLAGS;
      loaderController.load(this, types);
   }

   public final void setAdListener(final AdListener listener) {
      // Replaces any earlier listener, and a null listener is stored as is.
      loaderCore.listener = listener;
   }

   public final void destroy() {
      loaderController.destroy();
   }

   public final boolean isReady() {
      return loaderController.isReady();
   }

   public final boolean showAd() {
      return loaderController.show(this);
   }

   /**
    * Releases the controller when the wrapper is garbage collected, independent of any explicit
    * destroy call.
    */
   @Override
   protected final void finalize() {
      loaderController.release();
   }

}
