package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Google Mobile Ads AdRequest and its Builder. */
public final class AdRequest {

    /** The onAdFailedToLoad code for "no fill". */
    public static final int ERROR_CODE_NO_FILL = 3;

    String contentUrl;
    final Set<String> testDevices = new HashSet<>();

    public static final class Builder {

        private final AdRequest request = new AdRequest();

        public Builder addTestDevice(String testDevice) {
            request.testDevices.add(testDevice);
            return this;
        }

        public Builder setContentUrl(String contentUrl) {
            request.contentUrl = contentUrl;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
