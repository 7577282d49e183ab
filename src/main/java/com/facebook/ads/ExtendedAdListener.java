/*
 * Adds an onAdReady callback to the AdListener callbacks.
 */
package com.facebook.ads;

public interface ExtendedAdListener extends AdListener {
   void onAdReady();
}
