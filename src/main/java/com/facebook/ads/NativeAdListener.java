/*
 * Native ad callbacks, identical to the base ad events.
 */
package com.facebook.ads;

public interface NativeAdListener extends AdEventListener {
}
