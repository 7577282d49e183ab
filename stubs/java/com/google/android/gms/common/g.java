package com.google.android.gms.common;

/** Stand-in for Play services' GooglePlayServicesRepairableException (obfuscated name `g`). */
public class g extends Exception {
}
