/*
 * A public wrapper that pairs an InterstitialAdCore with an InterstitialAdController. It forwards
 * load, show, readiness and destroy calls to the controller, passing itself as the ad. The
 * listener is written directly into the core's field.
 */
package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.controller.InterstitialAdController;
import com.facebook.ads.internal.controller.InterstitialAdCore;

public final class InterstitialAdWrapper implements Ad {

    private final InterstitialAdCore loaderCore;
    private final InterstitialAdController loaderController;

    public InterstitialAdWrapper(Context context, String placementId) {
        // Uses the application context. Note that the argument order differs from AdLoaderWrapper:
        // here the placement id comes before this wrapper.
        loaderCore = new InterstitialAdCore(context.getApplicationContext(), placementId, this);
        loaderController = new InterstitialAdController(loaderCore);
    }

    public final void loadAd() {
        loaderController.load(this);
    }

    public final void setAdListener(final InterstitialAdEventListener listener) {
        // Replaces any earlier listener; a null listener is stored as is.
        loaderCore.listener = listener;
    }

    public final boolean showAd() {
        return loaderController.show(this);
    }

    public final void destroy() {
        loaderController.destroy();
    }

    public final boolean isReady() {
        return loaderController.isReady();
    }

    /**
     * Releases the controller when the wrapper is garbage collected, independent of destroy.
     */
    @Override
    protected final void finalize() {
        loaderController.release();
    }

}
