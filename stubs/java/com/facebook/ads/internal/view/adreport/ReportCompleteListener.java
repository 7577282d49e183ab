package com.facebook.ads.internal.view.adreport;

import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.feedback.FeedbackItem;

/**
 * Stand-in for the ad SDK's listener of a report flow: started, a reason chosen, finished.
 */
public interface ReportCompleteListener {
    void onReportStarted();

    void onReportSubmitted(FeedbackItem item, FeedbackAction action);

    void onFlowFinished(boolean finished);
}
