package com.facebook.ads.internal.c;

import android.content.Context;

import com.facebook.ads.Ad;

/**
 * Stand-in for the ad SDK's host of a full-screen ad: the context, the placement (b), the load
 * mode (d) and the public ad (a()).
 */
public class p {

    public final Context a;
    public final String b;
    com.facebook.ads.internal.t.i d;
    private final Ad ad;

    public p(Context context, String placementId, Ad ad) {
        this.a = context;
        this.b = placementId;
        this.ad = ad;
    }

    public Ad a() {
        return ad;
    }
}
