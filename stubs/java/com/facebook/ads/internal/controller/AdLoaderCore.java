package com.facebook.ads.internal.controller;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdEventListener;
import com.facebook.ads.AdListener;
import com.facebook.ads.internal.c.a.c_2;
import com.facebook.ads.internal.c.p;

/**
 * Stand-in for the ad SDK's core of an AdLoaderWrapper: the host of its interstitial controller
 * (InterstitialController) and the holder of the app's listener.
 */
public class AdLoaderCore extends p implements c_2 {

    public AdListener listener;

    public AdLoaderCore(Context context, Ad ad, String placementId) {
        super(context, placementId, ad);
    }

    @Override
    public AdEventListener listener() {
        return listener;
    }
}
