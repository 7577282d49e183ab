package com.facebook.ads.internal.nativead;

/**
 * Stand-in for the ad SDK's star rating of a native ad: a value out of a scale.
 */
public class StarRatingData {

    private final double value;
    private final double scale;

    public StarRatingData(double value, double scale) {
        this.value = value;
        this.scale = scale;
    }

    public double getValue() {
        return value;
    }

    public double getScale() {
        return scale;
    }
}
