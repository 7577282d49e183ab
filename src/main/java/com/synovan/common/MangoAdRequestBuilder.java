package com.synovan.common;

public final class MangoAdRequestBuilder {

  private final com.google.android.gms.ads.e_2 builder = new com.google.android.gms.ads.e_2();

  public final MangoAdRequestBuilder addTestDevice(String deviceId) {
    builder.a(deviceId);
    return this;
  }

  public final MangoAdRequest build() {
    return new MangoAdRequest(builder.a());
  }
}
