package com.facebook.ads.internal.util.ui;

import android.view.View;

/**
 * Stand-in for the ad SDK's view tags, which mark the views the SDK made.
 */
public enum ViewTag {
    INTERNAL_AD_CHOICES_ICON;

    public static void apply(View view, ViewTag tag) {
        view.setTag(tag);
    }
}
