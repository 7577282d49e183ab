package com.analytics;

import android.util.Log;

/** Stand-in for the analytics uploader (its backend is unknown): logs the JSON it is given. */
public final class Analytics {

    public static void send(String json) {
        Log.i("Analytics", json);
    }
}
