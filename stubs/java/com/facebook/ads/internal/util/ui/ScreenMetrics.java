package com.facebook.ads.internal.util.ui;

import android.content.res.Resources;

/**
 * Stand-in for the ad SDK's screen metrics: the display density.
 */
public final class ScreenMetrics {

    public static float density = Resources.getSystem().getDisplayMetrics().density;
}
