package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads AdSize (obfuscated name f), in dp. */
public final class f {

    final int width;
    final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
