/*
 * Integer placement codes; LoadBannerTask wraps markup only for INLINE.
 */
package kk.octopusx.mraid;

public final class AdPlacement {

    public static final int INLINE = 1;
    public static final int INTERSTITIAL = 2;
    private static final int[] VALUES = {INLINE, INTERSTITIAL};

    protected AdPlacement() {
    }
}
