package com.facebook.ads.internal.y.h;

/**
 * Stand-in for the ad SDK's sub-codes of logged misuses.
 */
public final class d_2 {

    public static final int f = 1;
    public static final int g = 2;
    public static final int i = 3;
}
