package com.facebook.ads.internal.b;

import com.facebook.ads.internal.adapters.au;
import com.facebook.ads.internal.adapters.av;

final class r implements av {
   final q a;

   r(q owner) {
      this.a = owner;
   }

   @Override
   public final void a() {
      this.a.c.a();
   }

   @Override
   public final void a(au adapter) {
      this.a.f = adapter;
      this.a.c.a(adapter);
   }

   @Override
   public final void b() {
      this.a.c.b();
   }

   @Override
   public final void b(au adapter) {
      this.a.c.a(new com.facebook.ads.internal.q.c_2(com.facebook.ads.internal.q.a_2.INTERNAL_ERROR, null));
      q.a(adapter);
      this.a.h();
   }

   @Override
   public final void c() {
      this.a.c.f();
   }

   @Override
   public final void d() {
      this.a.c.g();
   }

   @Override
   public final void e() {
      this.a.c.h();
   }

   @Override
   public final void f() {
      this.a.c.i();
   }

   @Override
   public final void g() {
      this.a.c.j();
   }
}
