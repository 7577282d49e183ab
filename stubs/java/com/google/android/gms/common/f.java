package com.google.android.gms.common;

/** Stand-in for Play services' GooglePlayServicesNotAvailableException (obfuscated name `f`). */
public class f extends Exception {
}
