package com.facebook.ads.internal.feedback;

import android.content.Context;

/**
 * Stand-in for the ad SDK's report flow texts, links and reason trees: plain English.
 */
public final class AdReportStrings {

    public static String getHideAdLabel(Context context) {
        return "Hide ad";
    }

    public static String getHideAdSubtitle(Context context) {
        return "See fewer ads like this";
    }

    public static String getReportAdLabel(Context context) {
        return "Report ad";
    }

    public static String getReportAdSubtitle(Context context) {
        return "Tell us what is wrong with this ad";
    }

    public static String getAdChoicesLabel(Context context) {
        return "Why am I seeing this ad?";
    }

    public static String getHiddenTitle(Context context) {
        return "Ad hidden";
    }

    public static String getReportedTitle(Context context) {
        return "Ad reported";
    }

    public static String getResultSubtitle(Context context) {
        return "Thanks, your feedback helps us improve the ads you see.";
    }

    public static String getSettingsLabel(Context context) {
        return "Manage ad preferences";
    }

    public static String getLandingPageUrl(Context context) {
        return "https://ads.example/preferences";
    }

    public static String getAdChoicesUrl(Context context) {
        return "https://ads.example/adchoices";
    }

    public static FeedbackItem getHideReasons(Context context) {
        return new FeedbackItem("hide", getHideAdLabel(context), "Why don't you want to see this ad?",
                new FeedbackItem("not_relevant", "Not relevant to me", null),
                new FeedbackItem("repetitive", "I keep seeing it", null),
                new FeedbackItem("annoying", "It is annoying", null));
    }

    public static FeedbackItem getReportReasons(Context context) {
        return new FeedbackItem("report", getReportAdLabel(context), "What is wrong with this ad?",
                new FeedbackItem("misleading", "Misleading or a scam", null),
                new FeedbackItem("inappropriate", "Inappropriate", "How is it inappropriate?",
                        new FeedbackItem("sexual", "Sexual content", null),
                        new FeedbackItem("violent", "Violence", null),
                        new FeedbackItem("hateful", "Hate speech", null)),
                new FeedbackItem("other", "Something else", null));
    }
}
