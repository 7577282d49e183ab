/*
 * Builds a LoadSession for one ad unit and fills any unset option with a default: a
 * ForwardingAdListener around a plain AdListener, a NoOpCallback that drops loaded ads, and
 * default NativeAdOptions. The session's AdLoader is wired to NativeLoadListener for loaded ads
 * and to AdFailureListener for errors, both tied to that session. Setters return the builder for
 * chaining and affect only sessions built afterwards.
 */
package com.synovan.loader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.NativeAdOptions;

public final class LoaderBuilder {

  private Context context;
  private String adSourceName;
  private NativeOptions nativeOptions;
  private ForwardingAdListener forwardingListener;
  private LoadCallback callback;
  private String unitId;

  public LoaderBuilder(Context context, String unitId) {
    this.context = context;
    this.unitId = unitId;
  }

  public final LoadSession build() {
    LoadSession session = new LoadSession();
    session.unitId = unitId;
    session.context = context;
    session.forwardingListener = forwardingListener == null ? new ForwardingAdListener(new AdListener()) : forwardingListener;
    session.callback = callback == null ? new NoOpCallback(this) : callback;
    session.nativeOptions = nativeOptions == null ? new NativeOptions(new NativeAdOptions.Builder().build()) : nativeOptions;
    session.adSourceName = adSourceName;
    // build can be called again; each call makes a fresh session and AdLoader that share the
    // builder's listener and callback objects.
    session.adLoader = new AdLoader.Builder(context, unitId)
                .forUnifiedNativeAd(new NativeLoadListener(this, session))
                .withAdListener(new AdFailureListener(this, session))
                .withNativeAdOptions(session.nativeOptions.getNativeOptions())
                .build();
    return session;
  }

  public final LoaderBuilder setForwardingListener(ForwardingAdListener forwardingListener) {
    this.forwardingListener = forwardingListener;
    return this;
  }

  public final LoaderBuilder setNativeOptions(NativeOptions nativeOptions) {
    this.nativeOptions = nativeOptions;
    return this;
  }

  public final LoaderBuilder setCallback(LoadCallback callback) {
    this.callback = callback;
    return this;
  }
}
