package com.facebook.ads.internal.view.adreport;

import android.view.View;

import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.view.a.j;

/**
 * Marks the report option then starts the report reason list.
 */
final class ReportClickListener implements View.OnClickListener {

    final ReportFlowView owner;
    final j optionView;

    ReportClickListener(ReportFlowView reportFlowView, j feedbackOptionView) {
        this.owner = reportFlowView;
        this.optionView = feedbackOptionView;
    }

    @Override
    public final void onClick(View view) {
        this.optionView.a();
        this.owner.flowCallback.onActionSelected(FeedbackAction.REPORT);
    }
}
