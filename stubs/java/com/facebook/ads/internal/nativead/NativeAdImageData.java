package com.facebook.ads.internal.nativead;

import android.graphics.Bitmap;

/**
 * Stand-in for the ad SDK's image of a native ad: a bitmap, whose pixel sizes are taken as its
 * sizes in dp.
 */
public class NativeAdImageData {

    final Bitmap bitmap;

    public NativeAdImageData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
