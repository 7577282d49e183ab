package com.facebook.ads.internal.t;

/**
 * Stand-in for the ad SDK's mode setting of a load (the stand-in knows only NONE); loader b/n asks
 * for clear text traffic under any other.
 */
public enum i {
    NONE
}
