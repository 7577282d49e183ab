/*
 * Public cache flags, each mapped to an internal MediaCacheMode. NativeAdBase.cacheAllMedia passes
 * the mode returned by getInternalFlag to the core's load.
 */
package com.facebook.ads;

import com.facebook.ads.internal.nativead.MediaCacheMode;

public enum MediaCacheFlag {
   NONE(MediaCacheMode.NONE),
   ALL(MediaCacheMode.ALL);

   private final MediaCacheMode internalFlag;

   MediaCacheFlag(MediaCacheMode internalFlag) {
      this.internalFlag = internalFlag;
   }

   final MediaCacheMode getInternalFlag() {
      return internalFlag;
   }

}
