package com.facebook.ads.internal.adapters;

/**
 * Stand-in for the ad SDK's listener of a full-screen ad adapter: a() click, a(au) loaded,
 * b() impression, b(au) failed, c() displayed, d() video started, e() video completed, f() ready,
 * g() dismissed.
 */
public interface av {
    void a();

    void a(au adapter);

    void b();

    void b(au adapter);

    void c();

    void d();

    void e();

    void f();

    void g();
}
