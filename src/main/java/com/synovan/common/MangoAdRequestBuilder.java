/*
 * Collects test device ids on a Google AdRequest.Builder and wraps the built request in a
 * MangoAdRequest.
 */
package com.synovan.common;

import com.google.android.gms.ads.AdRequest;

public final class MangoAdRequestBuilder {

  private final AdRequest.Builder builder = new AdRequest.Builder();

  public final MangoAdRequestBuilder addTestDevice(String deviceId) {
    builder.addTestDevice(deviceId);
    return this;
  }

  /**
   * Each call builds a new request from the builder's current state.
   */
  public final MangoAdRequest build() {
    return new MangoAdRequest(builder.build());
  }
}
