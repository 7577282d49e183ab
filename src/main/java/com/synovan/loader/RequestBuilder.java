/*
 * Builds a LoadRequest around a Google AdRequest. A null or empty contentUrl gives a plain
 * request; any other value is set as the request's content URL.
 */
package com.synovan.loader;

import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

public final class RequestBuilder {

  private String contentUrl;

  public final LoadRequest build() {
    LoadRequest request = new LoadRequest();
    AdRequest.Builder builder = new AdRequest.Builder();
    if (TextUtils.isEmpty(contentUrl)) {
      request.adRequest = builder.build();
    } else {
      request.adRequest = builder.setContentUrl(contentUrl).build();
    }
    return request;
  }
}
