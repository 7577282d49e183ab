package com.facebook.ads.internal.nativead;

import android.view.View;

/**
 * Stand-in for the ad SDK's check that tells its own views from the app's.
 */
public interface ViewTypeChecker {
    boolean isInternalView(View view);
}
