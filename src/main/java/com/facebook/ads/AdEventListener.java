/*
 * Basic ad callbacks for load, attach, error and dismiss.
 */
package com.facebook.ads;

public interface AdEventListener {
    void onAdLoaded();

    void onAdAttached(Ad ad);

    void onAdError(AdError error);

    void onAdDismissed();

}
