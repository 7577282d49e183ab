package com.synovan.loader;

/**
 * Holds the request built by RequestBuilder; the field is package-private so only builders in this
 * package set it.
 */
public final class LoadRequest {

  com.google.android.gms.ads.d_2 adRequest;

  LoadRequest() {}

  public final com.google.android.gms.ads.d_2 getAdRequest() {
    return adRequest;
  }
}
