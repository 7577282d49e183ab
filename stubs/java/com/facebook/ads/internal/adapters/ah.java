package com.facebook.ads.internal.adapters;

import android.content.Context;

import java.util.EnumSet;
import java.util.Map;

/**
 * Stand-in for the ad SDK's loading side of a full-screen ad adapter.
 */
public interface ah {
    void a(Context context, av listener, Map extras, boolean allowClearText, EnumSet cacheFlags);
}
