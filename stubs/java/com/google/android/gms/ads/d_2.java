package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Google Mobile Ads AdRequest (obfuscated name d_2), built by e_2. */
public final class d_2 {

    String contentUrl;
    final Set<String> testDevices = new HashSet<>();
}
