/*
 * Callback installed by InterstitialController's load. It turns loader events into
 * ExtendedAdListener calls and keeps the controller's c and d flags in step.
 */
package com.facebook.ads.internal.c;

import android.view.View;

import com.facebook.ads.AdError;
import com.facebook.ads.ExtendedAdListener;

final class i extends com.facebook.ads.internal.adapters.d_2 {
    final InterstitialController a;

    i(InterstitialController owner) {
        this.a = owner;
    }

    @Override
    public final void a() {
        ExtendedAdListener extendedAdListener = this.a.f;
        this.a.e.a();
        extendedAdListener.onAdClicked();
    }

    @Override
    public final void a(View view) {
    }

    @Override
    public final void a(com.facebook.ads.internal.adapters.a_2 adAdapter) {
        // Setting c is what lets the controller's d() show the ad.
        InterstitialController.markLoaded(this.a);
        this.a.f.onAdLoaded();
    }

    @Override
    public final void a(com.facebook.ads.internal.q.c_2 internalAdError) {
        ExtendedAdListener extendedAdListener = this.a.f;
        this.a.e.a();
        extendedAdListener.onAdError(AdError.from(internalAdError));
    }

    @Override
    public final void b() {
        ExtendedAdListener extendedAdListener = this.a.f;
        this.a.e.a();
        extendedAdListener.onAdImpression();
    }

    @Override
    public final void c() {
        // Dismissal clears d, detaches the loader with a j callback, calls f() and drops it.
        // Because show already cleared c, another load is needed before the next show.
        this.a.d = false;
        if (this.a.b != null) {
            this.a.b.a(new j(this));
            this.a.b.f();
            this.a.b = null;
        }
        ExtendedAdListener extendedAdListener = this.a.f;
        this.a.e.a();
        extendedAdListener.onAdDismissed();
    }

    @Override
    public final void d() {
        ExtendedAdListener extendedAdListener = this.a.f;
        extendedAdListener.onAdAttached(this.a.e.a());
    }

    @Override
    public final void e() {
        // This path clears d and reports dismissal, but keeps the loader.
        this.a.d = false;
        this.a.f.onAdDismissed();
    }
}
