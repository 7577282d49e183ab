package com.facebook.ads.internal.m;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for one entry of the ad server's waterfall: an ad network's ad (its adapter) and the
 * tracking URL of each of its events (null for none).
 */
public final class a_2 {

    public final com.facebook.ads.internal.adapters.a_2 adapter;
    private final String[] urls;

    public a_2(com.facebook.ads.internal.adapters.a_2 adapter, String requestUrl, String impressionUrl, String clickUrl) {
        this.adapter = adapter;
        this.urls = new String[]{requestUrl, impressionUrl, clickUrl};
    }

    public List<String> a(e_2 event) {
        String url = urls[event.ordinal()];
        return url == null ? Collections.emptyList() : Collections.singletonList(url);
    }
}
