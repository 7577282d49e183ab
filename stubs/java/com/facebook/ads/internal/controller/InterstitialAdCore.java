package com.facebook.ads.internal.controller;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdEventListener;
import com.facebook.ads.InterstitialAdEventListener;
import com.facebook.ads.internal.c.a.c_2;
import com.facebook.ads.internal.c.t;

/**
 * Stand-in for the ad SDK's core of an InterstitialAdWrapper: the host of its rewarded video
 * controller (RewardedVideoController) and the holder of the app's listener.
 */
public class InterstitialAdCore extends t implements c_2 {

    public InterstitialAdEventListener listener;

    public InterstitialAdCore(Context context, String placementId, Ad ad) {
        super(context, placementId, ad);
    }

    @Override
    public AdEventListener listener() {
        return listener;
    }
}
