package com.facebook.ads.internal.y.h;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's debug logger: logs a misuse of the SDK with its area and sub-code.
 */
public final class a_2 {

    public static void b(Context context, String area, int subCode, Throwable error) {
        Log.w("a_2", area + " " + subCode, error);
    }
}
