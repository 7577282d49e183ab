/*
 * Builds a table from internal ad type values to the codes 1, 2 and 3, indexed by value minus one,
 * for AdTypeConstants.fromIndex.
 */
package com.facebook.ads;

import com.facebook.ads.internal.nativead.AdTypeValues;

final class InternalAdTypeMapping {
   /**
    * Sized to the number of internal values. Any slot that is not set stays 0, which fromIndex
    * maps to FIRST.
    */
   static final int[] SWITCH_MAP = new int[AdTypeValues.all().length];

   static {
      // Each assignment has its own catch, so a missing constant leaves only its own slot at 0.
      try {
         SWITCH_MAP[AdTypeValues.FIRST - 1] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         SWITCH_MAP[AdTypeValues.SECOND - 1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         SWITCH_MAP[AdTypeValues.THIRD - 1] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
