/*
 * Callback installed by RewardedVideoController's load. It turns loader events into
 * FullInterstitialListener calls.
 */
package com.facebook.ads.internal.c;

import com.facebook.ads.AdError;
import com.facebook.ads.FullInterstitialListener;
import com.facebook.ads.internal.adapters.au;

final class m extends com.facebook.ads.internal.adapters.d_2 {
    final RewardedVideoController a;

    m(RewardedVideoController owner) {
        this.a = owner;
    }

    @Override
    public final void a() {
        FullInterstitialListener fullInterstitialListener = this.a.e;
        this.a.b.a();
        fullInterstitialListener.onAdClicked();
    }

    @Override
    public final void a(com.facebook.ads.internal.adapters.a_2 adAdapter) {
        au rewardedVideoAdapter = (au) adAdapter;
        // A reward key/value set on the host before the load finished is applied now. The
        // adapter's a() result is stored in the host's h, and d becomes true so show can proceed.
        if (this.a.b.e != null) {
            rewardedVideoAdapter.a(this.a.b.e);
        }
        this.a.b.h = rewardedVideoAdapter.a();
        this.a.d = true;
        this.a.e.onAdLoaded();
    }

    @Override
    public final void a(com.facebook.ads.internal.q.c_2 internalAdError) {
        // On failure the loader and its adapter are destroyed before the listener hears the error.
        // d stays false.
        RewardedVideoController.destroyLoader(this.a);
        FullInterstitialListener fullInterstitialListener = this.a.e;
        this.a.b.a();
        fullInterstitialListener.onAdError(AdError.from(internalAdError));
    }

    @Override
    public final void b() {
        FullInterstitialListener fullInterstitialListener = this.a.e;
        this.a.b.a();
        fullInterstitialListener.onAdImpression();
    }

    @Override
    public final void f() {
        this.a.e.onAdAttached(this.a.b.a());
    }

    /**
     * Video start, completion, ready and dismissal go straight to the listener without touching d
     * or the loader.
     */
    @Override
    public final void g() {
        this.a.e.onAdVideoStarted();
    }

    @Override
    public final void h() {
        this.a.e.onAdVideoCompleted();
    }

    @Override
    public final void i() {
        this.a.e.onAdReady();
    }

    @Override
    public final void j() {
        this.a.e.onAdDismissed();
    }
}
