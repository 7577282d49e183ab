package com.facebook.ads.internal.c;

/**
 * Ordinal lookup for IntegrationErrorMode values; a constant missing at run time is skipped
 * through NoSuchFieldError instead of failing class setup.
 */
final class IntegrationErrorModeMapping {
   /**
    * Sized from the enum loaded at run time, so every ordinal fits; constants not mapped below
    * keep 0.
    */
   static final int[] SWITCH_MAP = new int[com.facebook.ads.IntegrationErrorMode.values().length];

   static {
      try {
         SWITCH_MAP[com.facebook.ads.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         SWITCH_MAP[com.facebook.ads.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
