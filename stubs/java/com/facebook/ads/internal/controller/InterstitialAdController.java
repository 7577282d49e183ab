package com.facebook.ads.internal.controller;

import android.content.pm.ActivityInfo;

import com.facebook.ads.Ad;
import com.facebook.ads.internal.c.RewardedVideoController;

/**
 * Stand-in for the ad SDK's controller of an InterstitialAdWrapper: the RewardedVideoController
 * under the names the wrapper calls (no markup, no clear text, any orientation).
 */
public class InterstitialAdController extends RewardedVideoController {

    public InterstitialAdController(InterstitialAdCore core) {
        super(core, core, core.b);
    }

    public void load(Ad ad) {
        a(null, false);
    }

    public boolean isReady() {
        return c();
    }

    public boolean show(Ad ad) {
        return a(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public void destroy() {
        a();
    }

    public void release() {
        a();
    }
}
