package com.facebook.ads.internal.controller;

import com.facebook.ads.Ad;
import com.facebook.ads.internal.c.InterstitialController;

import java.util.EnumSet;

/**
 * Stand-in for the ad SDK's controller of an AdLoaderWrapper: the InterstitialController under the
 * names the wrapper calls.
 */
public class AdLoaderController extends InterstitialController {

    public AdLoaderController(AdLoaderCore core) {
        super(core, core, core.b);
    }

    public void load(Ad ad, EnumSet cacheFlags) {
        a(cacheFlags, null);
    }

    public boolean isReady() {
        return c();
    }

    public boolean show(Ad ad) {
        return d();
    }

    public void destroy() {
        a();
    }

    public void release() {
        a();
    }
}
