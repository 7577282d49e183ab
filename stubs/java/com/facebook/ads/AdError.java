package com.facebook.ads;

import com.facebook.ads.internal.common.ErrorInfo;

/**
 * Stand-in for the ad SDK's public error: a code and a message.
 */
public class AdError {

    /** The error of a show before the ad was loaded. */
    public static final AdError SHOW_CALLED_BEFORE_LOAD =
            new AdError(2006, "Show called before the ad was loaded");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public static AdError from(ErrorInfo info) {
        return new AdError(info.getCode(), info.getMessage());
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
