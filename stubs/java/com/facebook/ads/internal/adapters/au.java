package com.facebook.ads.internal.adapters;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AdKeyValue;

import java.util.EnumSet;
import java.util.Map;

/**
 * Stand-in for the ad SDK's full-screen ad adapter (interstitial or rewarded video): loaded, it is
 * ready; shown, it is displayed and makes an impression and, when it has a video (videoMillis
 * above 0), starts it and ends it videoMillis later. Tests and the example act as the user with
 * click() and dismiss(); the reward data it is given is kept in reward.
 */
public class au extends a_2 implements ah {

    public long videoMillis;
    public AdKeyValue reward;
    private av listener;

    public au(com.facebook.ads.internal.q.b_2 type) {
        super(type);
    }

    @Override
    public void a(Context context, av listener, Map extras, boolean allowClearText, EnumSet cacheFlags) {
        this.listener = listener;
        answer(() -> {
            listener.a(this);
            listener.f();
        }, () -> listener.b(this));
    }

    /** The screen orientation to show in. */
    public void a(int orientation) {
        Log.i("au", "show in orientation " + orientation);
    }

    public void a(AdKeyValue reward) {
        this.reward = reward;
    }

    /** The video's length. */
    public long a() {
        return videoMillis;
    }

    /** Shows the ad. */
    public void b() {
        listener.c();
        listener.b();
        if (videoMillis > 0) {
            listener.d();
            handler.postDelayed(listener::e, videoMillis);
        }
    }

    public void click() {
        listener.a();
    }

    public void dismiss() {
        listener.g();
    }
}
