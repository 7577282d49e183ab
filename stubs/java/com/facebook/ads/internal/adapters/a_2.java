package com.facebook.ads.internal.adapters;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's ad adapter: one ad network's ad in the stand-in ad server's waterfall.
 * It answers a load on the main thread loadMillis later, with its ad, or with "no fill" when
 * noFill is set.
 */
public abstract class a_2 {

    public long loadMillis;
    public boolean noFill;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final com.facebook.ads.internal.q.b_2 type;

    a_2(com.facebook.ads.internal.q.b_2 type) {
        this.type = type;
    }

    public com.facebook.ads.internal.q.b_2 d() {
        return type;
    }

    void answer(Runnable loaded, Runnable noFilled) {
        handler.postDelayed(noFill ? noFilled : loaded, loadMillis);
    }

    /** Drops the pending answer and timers. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
