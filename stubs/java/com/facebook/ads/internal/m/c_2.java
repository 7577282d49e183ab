package com.facebook.ads.internal.m;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ad server's answer for a placement: its settings (the time an ad network has
 * to load) and its waterfall. Tests and the example give it to the loaders with b.e_2.addAd.
 */
public final class c_2 {

    public final List<a_2> waterfall;
    private final Settings settings;

    public c_2(long loadTimeoutMillis, a_2... waterfall) {
        this.settings = new Settings(loadTimeoutMillis);
        this.waterfall = Arrays.asList(waterfall);
    }

    public Settings a() {
        return settings;
    }

    /** The placement's settings. */
    public static final class Settings {
        private final long loadTimeoutMillis;

        Settings(long loadTimeoutMillis) {
            this.loadTimeoutMillis = loadTimeoutMillis;
        }

        public long i() {
            return loadTimeoutMillis;
        }
    }
}
