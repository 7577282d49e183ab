/*
 * Loads and shows ads through rewarded-video adapters. The load override gives an ah adapter an r
 * callback plus two flags from h_3. The show override passes h_3.g_3 to the au adapter in f, then
 * calls b().
 */
package com.facebook.ads.internal.b;

import android.content.Context;

import com.facebook.ads.internal.adapters.ah;
import com.facebook.ads.internal.adapters.au;

import java.util.Map;

public final class q extends e_2 {
   public q(Context context, a_2 config) {
      super(context, config);
   }

   @Override
   protected final void a() {
      au adapter = (au)this.f;
      adapter.a(this.h_3.g_3);
      adapter.b();
   }

   @Override
   protected final void a(com.facebook.ads.internal.adapters.a_2 adAdapter, com.facebook.ads.internal.m.c_2 response,
         com.facebook.ads.internal.m.a_2 trackers, Map extras) {
      ((ah)adAdapter).a(this.b, new r(this), extras, this.h_3.f, this.h_3.e);
   }

   @Override
   final com.facebook.ads.internal.q.c_2 c() {
      // d() must hold only when h_3.f is true. Otherwise no clear-text error is returned.
      if(this.h_3.f) {
         if(this.d()) {
            return null;
         } else {
            com.facebook.ads.internal.q.a_2 errorType = com.facebook.ads.internal.q.a_2.CLEAR_TEXT_SUPPORT_NOT_ALLOWED;
            return new com.facebook.ads.internal.q.c_2(errorType, "");
         }
      } else {
         return null;
      }
   }
}
