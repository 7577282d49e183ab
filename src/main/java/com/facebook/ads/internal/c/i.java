package com.facebook.ads.internal.c;

import android.view.View;

import com.facebook.ads.ad;

/**
 * Listener for the live interstitial loader; passes events on to the ad listener.
 */
final class i extends com.facebook.ads.internal.adapters.d_2 {
    final g a;

    i(g owner) {
        this.a = owner;
    }

    @Override
    public final void a() {
        ad extendedAdListener = this.a.f;
        this.a.e.a();
        extendedAdListener.a();
    }

    @Override
    public final void a(View view) {
    }

    @Override
    public final void a(com.facebook.ads.internal.adapters.a_2 adAdapter) {
        // Marks the controller as ready before the listener hears of the load.
        g.access$200(this.a);
        this.a.f.a(this.a.e.a());
    }

    @Override
    public final void a(com.facebook.ads.internal.q.c_2 internalAdError) {
        ad extendedAdListener = this.a.f;
        this.a.e.a();
        extendedAdListener.a(com.facebook.ads.i.a(internalAdError));
    }

    @Override
    public final void b() {
        ad extendedAdListener = this.a.f;
        this.a.e.a();
        extendedAdListener.b();
    }

    @Override
    public final void c() {
        // After dismissal the loader is dropped behind a no-op listener, so the next load starts
        // fresh.
        this.a.d = false;
        if (this.a.b != null) {
            this.a.b.a(new j(this));
            this.a.b.f();
            this.a.b = null;
        }
        ad extendedAdListener = this.a.f;
        this.a.e.a();
        extendedAdListener.e();
    }

    @Override
    public final void d() {
        ad extendedAdListener = this.a.f;
        this.a.e.a();
        extendedAdListener.d();
    }

    @Override
    public final void e() {
        // Clears the showing flag so later loads are allowed.
        this.a.d = false;
        this.a.f.c();
    }
}
