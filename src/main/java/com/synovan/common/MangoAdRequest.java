package com.synovan.common;

import com.google.android.gms.ads.AdRequest;

/**
 * A banner request: the Google request that MangoAdView and the octopus view load with.
 */
public final class MangoAdRequest {

  private final AdRequest adRequest;

  /**
   * Package-private, so outside the package a request comes only from MangoAdRequestBuilder.
   */
  MangoAdRequest(AdRequest adRequest) {
    this.adRequest = adRequest;
  }

  public final AdRequest getAdRequest() {
    return adRequest;
  }
}
