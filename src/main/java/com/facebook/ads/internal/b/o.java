/*
 * Timeout task posted by n's load. It passes the adapter to n.a and sends the REQUEST pings with
 * the elapsed delay, error "-1" and msg "timeout". It then calls the loader's h().
 */
package com.facebook.ads.internal.b;

import com.facebook.ads.internal.adapters.ae;

import java.util.Map;

final class o implements Runnable {
   final n d;
   final ae a;
   final long b;
   final com.facebook.ads.internal.m.a_2 c;

   o(n owner, ae adapter, long startTime, com.facebook.ads.internal.m.a_2 eventTracker) {
      this.d = owner;
      this.a = adapter;
      this.b = startTime;
      this.c = eventTracker;
   }

   // Load timed out: report the request as failed and move on.
   @Override
   public final void run() {
      n.a(this.a);
      Map extras = n.delayExtras(this.b);
      extras.put("error", "-1");
      extras.put("msg", "timeout");
      n.sendPings(this.d, this.c.a(com.facebook.ads.internal.m.e_2.REQUEST), extras);
      this.d.h();
   }
}
