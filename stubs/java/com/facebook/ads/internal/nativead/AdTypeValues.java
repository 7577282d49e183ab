package com.facebook.ads.internal.nativead;

/**
 * Stand-in for the ad SDK's internal native ad type values.
 */
public final class AdTypeValues {

    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;

    public static int[] all() {
        return new int[]{FIRST, SECOND, THIRD};
    }
}
