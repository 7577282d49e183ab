package com.facebook.ads.internal.q;

/**
 * Stand-in for the ad SDK's exception of a misused ad, handed to the debug logger.
 */
public class d_2 extends Exception {

    public d_2(a_2 type, String message) {
        super(type + ": " + message);
    }
}
