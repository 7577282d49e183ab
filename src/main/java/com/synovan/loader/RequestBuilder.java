package com.synovan.loader;

import android.text.TextUtils;

public final class RequestBuilder {

  private String contentUrl;

  /**
   * An empty or null content URL is skipped, so the request is built without one instead of with
   * an empty value.
   */
  public final LoadRequest build() {
    LoadRequest request = new LoadRequest();
    com.google.android.gms.ads.e_2 builder = new com.google.android.gms.ads.e_2();
    if (TextUtils.isEmpty(contentUrl)) {
      request.adRequest = builder.a();
    } else {
      request.adRequest = builder.b(contentUrl).a();
    }
    return request;
  }
}
