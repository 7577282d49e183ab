package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Google ads stand-in's inventory: the ads it can serve, by ad unit id. Empty until a test or
 * the launcher puts ads in; a unit without ads answers "no fill".
 */
public final class AdInventory {

    static final Map<String, String> banners = new HashMap<>();
    static final Map<String, List<String[]>> natives = new HashMap<>();

    public static void putBanner(String unitId, String label) {
        banners.put(unitId, label);
    }

    /** A native ad: headline, body, call to action, icon URL, image URL, click-through URL. */
    public static void putNative(String unitId, String... assets) {
        natives.computeIfAbsent(unitId, k -> new ArrayList<>()).add(assets);
    }

    public static void clear() {
        banners.clear();
        natives.clear();
    }
}
