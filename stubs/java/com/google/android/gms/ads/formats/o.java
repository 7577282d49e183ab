package com.google.android.gms.ads.formats;

/** Stand-in for OnUnifiedNativeAdLoadedListener (obfuscated name o). */
public interface o {

    void a(n nativeAd);
}
