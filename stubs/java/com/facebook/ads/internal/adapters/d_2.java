package com.facebook.ads.internal.adapters;

import android.view.View;

/**
 * Stand-in for the ad SDK's listener of a loader, with empty defaults: a() click, a(View) view
 * ready, a(a_2) loaded, a(c_2) error, b() impression, c() dismissed, d() displayed, e() closed;
 * f() to j() the full-screen ad's extras: displayed, video started, video completed, ready,
 * dismissed.
 */
public abstract class d_2 {

    public void a() {
    }

    public void a(View view) {
    }

    public void a(a_2 adapter) {
    }

    public void a(com.facebook.ads.internal.q.c_2 error) {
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

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }

    public void j() {
    }
}
