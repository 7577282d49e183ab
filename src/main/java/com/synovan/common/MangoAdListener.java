/*
 * App-facing callback reporting whether a MangoAdView load succeeded or failed.
 */
package com.synovan.common;

public interface MangoAdListener {

  void onAdLoaded();

  void onAdFailed(MangoAdError mangoAdLoadError);
}
