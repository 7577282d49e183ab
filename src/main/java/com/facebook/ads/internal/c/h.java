package com.facebook.ads.internal.c;

/**
 * No-op listener given to a loader being dropped during a new load.
 */
final class h extends com.facebook.ads.internal.adapters.d_2 {
   final g a;

   h(g owner) {
      this.a = owner;
   }
}
