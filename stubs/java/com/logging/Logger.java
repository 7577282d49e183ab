package com.logging;

import android.util.Log;

/** Stand-in for the SDK's logging facade: writes to android.util.Log under the tag "Mango". */
public final class Logger {

    private static final String TAG = "Mango";

    // The calls without a message name the method that made them.
    private static String caller() {
        StackTraceElement frame = Thread.currentThread().getStackTrace()[4];
        return frame.getClassName() + "." + frame.getMethodName();
    }

    public static void debug() {
        Log.d(TAG, caller());
    }

    public static void error() {
        Log.e(TAG, caller());
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
