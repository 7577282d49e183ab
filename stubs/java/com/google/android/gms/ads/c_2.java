package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.d_2;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for AdLoader.Builder (obfuscated name c_2): a(OnUnifiedNativeAdLoadedListener) forUnifiedNativeAd, a(AdListener)
 * withAdListener, a(formats.d_2) withNativeAdOptions, a() build.
 */
public final class c_2 {

    private final b_2 loader;

    public c_2(Context context, String unitId) {
        loader = new b_2(unitId);
    }

    public c_2 a(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        loader.loadedListener = listener;
        return this;
    }

    public c_2 a(AdListener listener) {
        loader.adListener = listener;
        return this;
    }

    // The options are accepted; the stand-in serves the same assets whatever they say.
    public c_2 a(d_2 options) {
        return this;
    }

    public b_2 a() {
        return loader;
    }
}
