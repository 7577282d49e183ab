package com.synovan.loader;

/**
 * Passes every callback straight to the wrapped listener, so subclasses can override one callback
 * and still forward it with super.
 */
public class ForwardingAdListener extends com.google.android.gms.ads.a_2 {

  private com.google.android.gms.ads.a_2 delegate;

  /**
   * With no listener given, a fresh base instance receives the callbacks.
   */
  public ForwardingAdListener() {
    delegate = new com.google.android.gms.ads.a_2();
  }

  public ForwardingAdListener(com.google.android.gms.ads.a_2 listener) {
    delegate = listener;
  }

  @Override
  public void a() {
    delegate.a();
  }

  @Override
  public void a(int err) {
    delegate.a(err);
  }

  @Override
  public void b() {
    delegate.b();
  }

  @Override
  public final void c() {
    delegate.c();
  }

  @Override
  public final void d() {
    delegate.d();
  }

  @Override
  public final void e() {
    delegate.e();
  }

  @Override
  public final void f() {
    delegate.f();
  }
}
