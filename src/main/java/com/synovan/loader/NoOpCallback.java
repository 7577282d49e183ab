/*
 * Default LoadCallback used when none is set; loaded ads are ignored.
 */
package com.synovan.loader;

import com.synovan.common.MangoNativeAd;

final class NoOpCallback implements LoadCallback {

  final LoaderBuilder loaderBuilder;

  NoOpCallback(LoaderBuilder builder) {
    loaderBuilder = builder;
  }

  @Override
  public final void onLoaded(MangoNativeAd ad) {

  }
}
