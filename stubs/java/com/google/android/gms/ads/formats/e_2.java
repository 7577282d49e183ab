package com.google.android.gms.ads.formats;

/**
 * Stand-in for NativeAdOptions.Builder (obfuscated name e_2). The stand-in loader serves the same
 * assets whatever the options say, so the setters keep nothing.
 */
public final class e_2 {

    public e_2 a(boolean requestMultipleImages) {
        return this;
    }

    public e_2 b(boolean startVideoMuted) {
        return this;
    }

    public e_2 c(boolean returnUrlsForImageAssets) {
        return this;
    }

    public e_2 a(int adChoicesPlacement) {
        return this;
    }

    public e_2 b(int mediaAspectRatio) {
        return this;
    }

    public e_2 a(com.google.android.gms.ads.n videoOptions) {
        return this;
    }

    public d_2 a() {
        return new d_2();
    }
}
