package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads VideoOptions (obfuscated name n); no option is read. */
public final class n {
}
