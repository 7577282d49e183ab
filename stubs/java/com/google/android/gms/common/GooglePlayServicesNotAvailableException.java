package com.google.android.gms.common;

/** Stand-in for Play services' GooglePlayServicesNotAvailableException. */
public class GooglePlayServicesNotAvailableException extends Exception {
}
