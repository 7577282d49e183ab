/*
 * Callback that n gives its ae adapter for one load; it turns adapter events into tracking pings
 * and loader updates. Flags a, b and c make the REQUEST, IMPRESSION and CLICK pings go out at most
 * once each. A load result counts only when the reporting adapter is the loader's current e, and
 * the timeout task d is removed first.
 */
package com.facebook.ads.internal.b;

import com.facebook.ads.internal.adapters.ae;
import com.facebook.ads.internal.adapters.as;

import java.util.Map;

final class p implements as {

    final Runnable d;
    final long e;
    final com.facebook.ads.internal.m.a_2 f;
    boolean a;
    boolean b;
    boolean c;

    p(n owner, Runnable timeoutTask, long startTime, com.facebook.ads.internal.m.a_2 eventTracker) {
        this.g = owner;
        this.d = timeoutTask;
        this.e = startTime;
        this.f = eventTracker;
        this.a = false;
        this.b = false;
        this.c = false;
    }

    @Override
    public final void a() {
        if (!this.b) {
            this.b = true;
            n.sendPings(this.g, this.f.a(com.facebook.ads.internal.m.e_2.IMPRESSION), null);
        }
    }

    @Override
    public final void a(ae adapter) {
        // On success the adapter is stored in f, which n.a() later reads to show it, and c is
        // notified. The REQUEST ping carries only the delay.
        if (adapter == this.g.e) {
            n.i().removeCallbacks(this.d);
            n owner = this.g;
            owner.f = adapter;
            owner.c.a(adapter);
            if (!this.a) {
                this.a = true;
                Map extras = n.delayExtras(this.e);
                n.sendPings(this.g, this.f.a(com.facebook.ads.internal.m.e_2.REQUEST), extras);
            }
        }
    }

    @Override
    public final void a(ae adapter, com.facebook.ads.internal.q.c_2 internalAdError) {
        if (adapter == this.g.e) {
            n.i().removeCallbacks(this.d);
            // On failure the adapter goes to n.a. h() runs afterwards whether or not this call
            // sent the ping.
            n.a(adapter);
            if (!this.a) {
                this.a = true;
                Map extras = n.delayExtras(this.e);
                // The error code and message go with the request ping; the delay key stays from
                // delayExtras.
                extras.put("error", String.valueOf(internalAdError.a().a()));
                extras.put("msg", String.valueOf(internalAdError.b()));
                n.sendPings(this.g, this.f.a(com.facebook.ads.internal.m.e_2.REQUEST), extras);
            }
            this.g.h();
        }
    }

    @Override
    public final void b() {
        if (!this.c) {
            this.c = true;
            n.sendPings(this.g, this.f.a(com.facebook.ads.internal.m.e_2.CLICK), null);
        }
        // Clicks reach the listener every time, but the CLICK ping goes out once.
        if (this.g.c != null) {
            this.g.c.a();
        }
    }

    final n g;
}
