/*
 * Loads through an au adapter, stores the adapter that reports success in f and passes most
 * adapter callbacks on to c; a failed adapter goes to e_2.a, then h() runs.
 */
package com.facebook.ads.internal.b;

import android.content.Context;

import com.facebook.ads.internal.adapters.au;
import com.facebook.ads.internal.adapters.av;

import java.util.Map;

/**
 * Stand-in for the ad SDK's interstitial loader (of InterstitialController): loads the waterfall's
 * au adapters, moving on when one fails, and tells its listener of the loaded ad's events.
 */
public final class k extends e_2 {

    public k(Context context, a_2 config) {
        super(context, config);
    }

    @Override
    protected void a() {
        ((au) f).b();
    }

    @Override
    protected void a(com.facebook.ads.internal.adapters.a_2 adapter, com.facebook.ads.internal.m.c_2 response,
            com.facebook.ads.internal.m.a_2 trackers, Map extras) {
        ((au) adapter).a(b, new av() {
            @Override
            public void a() {
                c.a();
            }

            @Override
            public void a(au loaded) {
                f = loaded;
                c.a(loaded);
            }

            @Override
            public void b() {
                c.b();
            }

            @Override
            public void b(au failed) {
                e_2.a(failed);
                h();
            }

            @Override
            public void c() {
                c.d();
            }

            @Override
            public void d() {
            }

            @Override
            public void e() {
            }

            @Override
            public void f() {
            }

            @Override
            public void g() {
                c.c();
            }
        }, extras, h_3.f, h_3.e);
    }

    @Override
    com.facebook.ads.internal.q.c_2 c() {
        return null;
    }
}
