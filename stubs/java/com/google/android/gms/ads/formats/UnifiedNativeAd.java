package com.google.android.gms.ads.formats;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;

/** Stand-in for the Google Mobile Ads UnifiedNativeAd: one served ad. */
public final class UnifiedNativeAd {

    private final String headline;
    private final String body;
    private final String callToAction;
    private final Uri iconUri;
    private final Uri imageUri;
    final String clickUrl;
    final AdListener listener;

    /**
     * The real UnifiedNativeAd is abstract and built only by the SDK; this stub lets any caller
     * build one from plain assets.
     */
    public UnifiedNativeAd(String headline, String body, String callToAction, Uri iconUri, Uri imageUri, String clickUrl, AdListener listener) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.iconUri = iconUri;
        this.imageUri = imageUri;
        this.clickUrl = clickUrl;
        this.listener = listener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }
}
