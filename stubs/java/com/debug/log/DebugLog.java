package com.debug.log;

import android.util.Log;

/** Stand-in for the app's debug logger: writes to android.util.Log under the tag "DebugLog". */
public final class DebugLog {

    public static void log(String msg) {
        Log.d("DebugLog", msg);
    }
}
