package com.google.android.gms.ads.formats;

/** Stand-in for the Google Mobile Ads NativeAdOptions (obfuscated name d_2), built by e_2. */
public final class d_2 {
}
