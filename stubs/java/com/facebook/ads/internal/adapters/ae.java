package com.facebook.ads.internal.adapters;

import android.content.Context;

import com.facebook.ads.TestAdType;

import java.util.Map;

/**
 * Stand-in for the ad SDK's adapter of an ad that the app shows in its own views (the ads of
 * loader b/n). Ready once loaded, until its first impression. Tests act as the user with
 * impression() and click().
 */
public class ae extends a_2 {

    private as listener;
    private boolean loaded;
    private boolean shown;

    public ae() {
        super(com.facebook.ads.internal.q.b_2.INTERSTITIAL);
    }

    public void a(Context context, as listener, com.facebook.ads.internal.q.h template, Map extras, TestAdType testAdType) {
        this.listener = listener;
        loaded = false;
        shown = false;
        answer(() -> {
            loaded = true;
            listener.a(this);
        }, () -> listener.a(this, new com.facebook.ads.internal.q.c_2(com.facebook.ads.internal.q.a_2.NO_ADAPTER_ON_LOAD, null)));
    }

    public boolean A() {
        return loaded && !shown;
    }

    public void impression() {
        shown = true;
        listener.a();
    }

    public void click() {
        listener.b();
    }
}
