/*
 * Receives each native ad the loader delivers, wrapped as a MangoNativeAd.
 */
package com.synovan.loader;

import com.synovan.common.MangoNativeAd;

public interface LoadCallback {

  void onLoaded(MangoNativeAd ad);
}
