package com.facebook.ads;

import java.util.EnumSet;

/**
 * Stand-in for the ad SDK's load options of a full-screen ad: the cache flags of a load.
 */
public final class AdLoadOptions {

    public static final EnumSet<MediaCacheFlag> DEFAULT_FLAGS = EnumSet.of(MediaCacheFlag.ALL);
}
