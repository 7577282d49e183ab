/*
 * Click handler for the hide-ad option row. It toggles the tapped option view, then passes
 * FeedbackAction.HIDE to the owner's flow callback, which loads the hide reasons and shows them in
 * place of the options.
 */
package com.facebook.ads.internal.view.adreport;

import android.view.View;

import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.view.a.FeedbackOptionView;

final class HideClickListener implements View.OnClickListener {

    final ReportFlowView owner;
    final FeedbackOptionView optionView;

    HideClickListener(ReportFlowView reportFlowView, FeedbackOptionView feedbackOptionView) {
        this.owner = reportFlowView;
        this.optionView = feedbackOptionView;
    }

    @Override
    public final void onClick(View view) {
        this.optionView.toggle();
        this.owner.flowCallback.onActionSelected(FeedbackAction.HIDE);
    }
}
