package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads AdListener: onAdFailedToLoad gets AdRequest.ERROR_CODE_NO_FILL
 * for no fill. Every callback does nothing unless overridden.
 */
public class AdListener {

    public void onAdImpression() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
