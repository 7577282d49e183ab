/*
 * Adds click and impression callbacks to the basic ad events.
 */
package com.facebook.ads;

public interface AdListener extends AdEventListener {
   void onAdClicked();

   void onAdImpression();
}
