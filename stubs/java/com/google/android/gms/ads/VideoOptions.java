package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads VideoOptions; no option is read. */
public final class VideoOptions {
}
