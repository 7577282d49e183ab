package com.facebook.ads.internal.q;

/**
 * Stand-in for the ad SDK's internal error types: a code and a message each.
 */
public enum a_2 {
    CLEAR_TEXT_SUPPORT_NOT_ALLOWED(2002, "Clear text traffic is not allowed"),
    INTERNAL_ERROR(2001, "Internal error"),
    NO_ADAPTER_ON_LOAD(1001, "No fill"),
    LOAD_CALLED_WHILE_SHOWING_AD(2003, "Load called while showing an ad"),
    INTERSTITIAL_CONTROLLER_IS_NULL(2005, "No loader for the loaded ad");

    private final int code;
    private final String message;

    a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
