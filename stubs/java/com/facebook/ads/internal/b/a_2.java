package com.facebook.ads.internal.b;

import java.util.EnumSet;

/**
 * Stand-in for the ad SDK's settings of one load: the placement, the template, the cache flags
 * (e), whether clear text traffic may be used (f), the orientation to show in (g_3) and the mode
 * (h).
 */
public final class a_2 {

    final String placementId;
    final com.facebook.ads.internal.q.h template;
    public final EnumSet e;
    public boolean f;
    public int g_3;
    public com.facebook.ads.internal.t.i h;

    public a_2(String placementId, com.facebook.ads.internal.q.h template, com.facebook.ads.internal.q.b_2 type,
            com.facebook.ads.internal.q.g format, EnumSet cacheFlags) {
        this.placementId = placementId;
        this.template = template;
        this.e = cacheFlags;
    }

    public a_2(String placementId, com.facebook.ads.internal.q.h template, com.facebook.ads.internal.q.b_2 type,
            com.facebook.ads.internal.q.g format) {
        this(placementId, template, type, format, null);
    }

    public void a(boolean allowClearText) {
        f = allowClearText;
    }

    public void a(int orientation) {
        g_3 = orientation;
    }

    public void a(com.facebook.ads.internal.t.i mode) {
        h = mode;
    }
}
