package com.synovan.common;

/**
 * A banner request: the Google request that MangoAdView and the octopus view load with.
 */
public final class MangoAdRequest {

  private final com.google.android.gms.ads.d_2 adRequest;

  MangoAdRequest(com.google.android.gms.ads.d_2 adRequest) {
    this.adRequest = adRequest;
  }

  public final com.google.android.gms.ads.d_2 getAdRequest() {
    return adRequest;
  }
}
