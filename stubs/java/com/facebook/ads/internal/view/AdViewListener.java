package com.facebook.ads.internal.view;

/**
 * Stand-in for the ad SDK's listener of an ad view, told when the report flow over it starts and ends.
 */
public interface AdViewListener {
    void onReportFlowStarted(boolean started);

    void onReportFlowEnded(boolean ended);
}
