package com.facebook.ads.internal.events;

import android.util.Log;

/**
 * Stand-in for the ad SDK's event sink of an ad: the reports of the hide / report ad flow, which
 * the SDK would send to its server, go to the log under "AdContent".
 */
public class AdContent {

    public void logAdReport(String placementId, String report) {
        Log.i("AdContent", "report " + placementId + ": " + report);
    }
}
