package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads AdListener, under the obfuscated name its callers use:
 * a() impression, a(int) failed to load (3 = no fill), b() clicked, c() loaded, d() opened,
 * e() closed, f() left the application. Every callback does nothing unless overridden.
 */
public class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }
}
