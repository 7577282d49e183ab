package com.synovan.loader;

/**
 * Wrapper around the native ad options; the no-argument form uses the options builder's defaults.
 */
public final class NativeOptions {

  private com.google.android.gms.ads.formats.d_2 nativeOptions;

  public NativeOptions() {
    nativeOptions = new com.google.android.gms.ads.formats.e_2().a();
  }

  public NativeOptions(com.google.android.gms.ads.formats.d_2 nativeOptions) {
    this.nativeOptions = nativeOptions;
  }

  public final com.google.android.gms.ads.formats.d_2 getNativeOptions() {
    return nativeOptions;
  }
}
