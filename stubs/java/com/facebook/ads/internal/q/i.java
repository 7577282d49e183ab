package com.facebook.ads.internal.q;

import android.util.DisplayMetrics;

/**
 * Stand-in for the ad SDK's choice of interstitial template: the tablet one when the screen's
 * shorter side is 600 dp or more.
 */
public final class i {

    public static h a(DisplayMetrics metrics) {
        float shortSide = Math.min(metrics.widthPixels, metrics.heightPixels) / metrics.density;
        return shortSide >= 600 ? h.INTERSTITIAL_TABLET : h.INTERSTITIAL_PHONE;
    }
}
