package com.facebook.ads.internal.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's base loader. It asks the stand-in ad server, an in-memory inventory
 * that tests and the example fill with {@link #addAd}, for the placement's waterfall and has the
 * subclass load its ads one after the other until one loads; a missing or spent waterfall answers
 * "no fill". Answers come on the main thread, as a network's would; the markup is not read.
 */
public abstract class e_2 {

    private static final Map<String, com.facebook.ads.internal.m.c_2> inventory = new HashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public final Context b;
    public final a_2 h_3;
    public final com.facebook.ads.internal.q.h g_3;
    public com.facebook.ads.internal.adapters.d_2 c;
    public com.facebook.ads.internal.adapters.a_2 e;
    public com.facebook.ads.internal.adapters.a_2 f;
    private com.facebook.ads.internal.m.c_2 response;
    private Deque<com.facebook.ads.internal.m.a_2> waterfall;
    private long started = -1;

    public e_2(Context context, a_2 config) {
        this.b = context;
        this.h_3 = config;
        this.g_3 = config.template;
    }

    /** Puts a placement's answer into the stand-in server's inventory. */
    public static void addAd(String placementId, com.facebook.ads.internal.m.c_2 answer) {
        inventory.put(placementId, answer);
    }

    /** Shows the loaded ad. */
    protected abstract void a();

    /** Loads one ad of the waterfall. */
    protected abstract void a(com.facebook.ads.internal.adapters.a_2 adapter, com.facebook.ads.internal.m.c_2 response,
            com.facebook.ads.internal.m.a_2 trackers, Map extras);

    /** The subclass's check before a load: an error, or null. */
    abstract com.facebook.ads.internal.q.c_2 c();

    protected void a(String adMarkup) {
        com.facebook.ads.internal.q.c_2 error = c();
        if (error != null) {
            a(error);
            return;
        }
        started = System.currentTimeMillis();
        response = inventory.get(h_3.placementId);
        waterfall = new ArrayDeque<>();
        if (response != null) {
            waterfall.addAll(response.waterfall);
        }
        handler.post(this::h);
    }

    public void a(com.facebook.ads.internal.q.c_2 error) {
        if (c != null) {
            c.a(error);
        }
    }

    /** Whether the app lets clear text traffic through. */
    public boolean d() {
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
    }

    /** Loads the next ad of the waterfall, or answers "no fill" when none is left. */
    void h() {
        if (waterfall == null) {
            return;
        }
        com.facebook.ads.internal.m.a_2 next = waterfall.poll();
        if (next == null) {
            waterfall = null;
            e = null;
            a(new com.facebook.ads.internal.q.c_2(com.facebook.ads.internal.q.a_2.NO_ADAPTER_ON_LOAD, null));
        } else {
            e = next.adapter;
            a(e, response, next, new HashMap<>());
        }
    }

    public static Handler i() {
        return handler;
    }

    public static void a(com.facebook.ads.internal.adapters.a_2 adapter) {
        if (adapter != null) {
            adapter.destroy();
        }
    }

    public void a(com.facebook.ads.internal.adapters.d_2 listener) {
        c = listener;
    }

    public void a(boolean destroyAdapter) {
        f();
        if (destroyAdapter) {
            a(e);
            a(f);
        }
    }

    public void b(String adMarkup) {
        a(adMarkup);
    }

    public void e() {
        a();
    }

    /** Stops the load: the rest of the waterfall is dropped. */
    public void f() {
        waterfall = null;
    }

    /** When the current load started, or -1. */
    public long g() {
        return started;
    }
}
