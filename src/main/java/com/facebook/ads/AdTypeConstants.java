package com.facebook.ads;

/**
 * Public ad type constants; any unknown value maps to FIRST.
 */
public final class AdTypeConstants {
   public static final int FIRST = 1;
   public static final int SECOND = 2;
   public static final int THIRD = 3;
   private static final int[] VALUES = new int[]{FIRST, SECOND, THIRD};

   // Maps an internal ad type value to one of the constants above
   public static int fromIndex(int value) {
      // Zero is handled before the table lookup, which uses value - 1.
      if (value == 0) {
         return FIRST;
      }
      // Values below 0 or beyond the table throw ArrayIndexOutOfBoundsException; unset entries
      // fall to default.
      switch (InternalAdTypeMapping.SWITCH_MAP[value - 1]) {
         case 1: return FIRST;
         case 2: return SECOND;
         case 3: return THIRD;
         default: return FIRST;
      }
   }

   protected AdTypeConstants() {
   }

}
