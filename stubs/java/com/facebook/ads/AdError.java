package com.facebook.ads;

import com.facebook.ads.internal.common.ErrorInfo;

/**
 * Stand-in for the ad SDK's public error: a code and a message.
 */
public class AdError {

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
