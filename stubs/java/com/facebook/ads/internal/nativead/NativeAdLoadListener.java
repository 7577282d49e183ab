package com.facebook.ads.internal.nativead;

import com.facebook.ads.internal.common.ErrorInfo;

/**
 * Stand-in for the ad SDK's listener of a native ad core.
 */
public interface NativeAdLoadListener {
    void onAttached();

    void onError(ErrorInfo error);

    void onLoaded();

    void onDismissed();
}
