package com.facebook.ads.internal.c;

/**
 * Ordinal lookup for IntegrationErrorMode values; a constant missing at run time is skipped
 * through NoSuchFieldError instead of failing class setup.
 */
final class b_2 {
   static final int[] $SwitchMap$com$facebook$ads$m = new int[com.facebook.ads.IntegrationErrorMode.values().length];

   static {
      try {
         $SwitchMap$com$facebook$ads$m[com.facebook.ads.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$facebook$ads$m[com.facebook.ads.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
