/*
 * Loads and shows ads through an ae adapter, with a timeout on each load. The load override posts
 * an o task on the handler from i() and gives the adapter a p callback; both get the same start
 * time and trackers. p removes the pending o when the adapter reports success or failure. Both use
 * delayExtras and sendPings to build the elapsed-time extras and fire the tracking URLs.
 */
package com.facebook.ads.internal.b;

import android.content.Context;

import com.facebook.ads.AdTestSettings;
import com.facebook.ads.internal.adapters.ae;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class n extends e_2 {
   public n(Context context, a_2 config) {
      super(context, config);
   }

   // Extras carrying the time elapsed since the load started.
   static Map delayExtras(long startTime) {
      Map extras = new HashMap<>();
      extras.put("delay", String.valueOf(System.currentTimeMillis() - startTime));
      return extras;
   }

   // Fires each tracking URL in the background with the given extras.
   static void sendPings(n loader, List urls, Map extras) {
      // A null or empty list sends nothing. Each URL gets its own background task carrying the
      // same extras map.
      if (urls != null && !urls.isEmpty()) {
         for (String url : (List<String>) urls) {
            new com.facebook.ads.internal.y.e.e_2(loader.b, extras).execute(url);
         }
      }
   }

   @Override
   protected final void a() {
      ae adapter = (ae) this.f;
      // Showing uses the adapter that p stores in f on a successful load. If A() is false, the
      // call throws instead of reaching the listener.
      if (!adapter.A()) {
         throw new IllegalStateException("ad is not ready or already displayed");
      } else {
         this.c.a(adapter);
      }
   }

   @Override
   protected final void a(com.facebook.ads.internal.adapters.a_2 adAdapter, com.facebook.ads.internal.m.c_2 response,
         com.facebook.ads.internal.m.a_2 trackers, Map extras) {
      ae adapter = (ae) adAdapter;
      long startTime = System.currentTimeMillis();
      // The timeout delay comes from the response. o runs after that delay unless p removes it
      // first.
      o timeoutTask = new o(this, adapter, startTime, trackers);
      i().postDelayed(timeoutTask, response.a().i());
      adapter.a(this.b, new p(this, timeoutTask, startTime, trackers), this.g_3, extras, AdTestSettings.getTestAdType());
   }

   @Override
   protected final void a(String adMarkup) {
      // A non-null error from i.a is reported through a(error), and the load stops before
      // super.a(adMarkup).
      com.facebook.ads.internal.q.c_2 error = i.a(this.b, 0, 1);
      if(error != null) {
         this.a(error);
      } else {
         super.a(adMarkup);
      }
   }

   @Override
   final com.facebook.ads.internal.q.c_2 c() {
      // d() matters only when h is set to something other than NONE. A false d() gives a
      // CLEAR_TEXT_SUPPORT_NOT_ALLOWED error. Every other path returns null.
      if(this.h_3.h != null && this.h_3.h != com.facebook.ads.internal.t.i.NONE) {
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
