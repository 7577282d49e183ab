package com.facebook.ads.internal.view.adreport;

import android.view.View;

import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.view.a.FeedbackOptionView;

/**
 * Click handler for the report-ad option row. It toggles the tapped option view, then passes
 * FeedbackAction.REPORT to the owner's flow callback, which swaps the options for the list of
 * report reasons.
 */
final class ReportClickListener implements View.OnClickListener {

    final ReportFlowView owner;
    final FeedbackOptionView optionView;

    ReportClickListener(ReportFlowView reportFlowView, FeedbackOptionView feedbackOptionView) {
        this.owner = reportFlowView;
        this.optionView = feedbackOptionView;
    }

    @Override
    public final void onClick(View view) {
        this.optionView.toggle();
        this.owner.flowCallback.onActionSelected(FeedbackAction.REPORT);
    }
}
