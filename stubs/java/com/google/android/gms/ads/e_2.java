package com.google.android.gms.ads;

/** Stand-in for AdRequest.Builder (obfuscated name e_2): a(String) adds a test device. */
public final class e_2 {

    private final d_2 request = new d_2();

    public e_2 a(String testDevice) {
        request.testDevices.add(testDevice);
        return this;
    }

    public e_2 b(String contentUrl) {
        request.contentUrl = contentUrl;
        return this;
    }

    public d_2 a() {
        return request;
    }
}
