/*
 * Two modes for integration errors: crash debug mode and callback mode.
 */
package com.facebook.ads;

public enum IntegrationErrorMode {
   INTEGRATION_ERROR_CRASH_DEBUG_MODE,

   INTEGRATION_ERROR_CALLBACK_MODE;
}
