/*
 * Wraps a Google AdRequest, which RequestBuilder fills through the package-private field.
 */
package com.synovan.loader;

import com.google.android.gms.ads.AdRequest;

public final class LoadRequest {

  AdRequest adRequest;

  LoadRequest() {}

  public final AdRequest getAdRequest() {
    return adRequest;
  }
}
