/*
 * Wraps a Google NativeAdOptions. The no-arg form uses the builder's defaults, and
 * NativeOptionsBuilder makes configured instances.
 */
package com.synovan.loader;

import com.google.android.gms.ads.formats.NativeAdOptions;

public final class NativeOptions {

  private NativeAdOptions nativeOptions;

  public NativeOptions() {
    nativeOptions = new NativeAdOptions.Builder().build();
  }

  public NativeOptions(NativeAdOptions nativeOptions) {
    this.nativeOptions = nativeOptions;
  }

  public final NativeAdOptions getNativeOptions() {
    return nativeOptions;
  }
}
