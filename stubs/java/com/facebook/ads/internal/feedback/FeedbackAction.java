package com.facebook.ads.internal.feedback;

/**
 * Stand-in for the ad SDK's report flow actions: none chosen yet, hide the ad, report the ad.
 */
public enum FeedbackAction {
    NONE, HIDE, REPORT
}
