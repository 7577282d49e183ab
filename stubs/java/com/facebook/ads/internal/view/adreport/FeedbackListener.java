package com.facebook.ads.internal.view.adreport;

import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.feedback.FeedbackItem;

/**
 * Stand-in for the ad SDK's listener of the report flow's views: what the user taps in them.
 */
public interface FeedbackListener {
    void onBack();

    void onActionSelected(FeedbackAction action);

    void onDataLoaded(FeedbackItem item);

    void onFinishRequested();

    void onFlowFinished(boolean finished);

    void onOpenLandingPage();

    void onOpenSecondaryLink();
}
