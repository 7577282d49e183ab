/*
 * Hook that both controllers implement to destroy their current loader and reset their state.
 */
package com.facebook.ads.internal.c;

public interface f {
   void a();
}
