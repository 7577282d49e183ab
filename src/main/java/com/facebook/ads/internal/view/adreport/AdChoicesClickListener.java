/*
 * Click handler for the AdChoices option row built in ReportFlowView.showOptions. It toggles that
 * row's option view, then asks the owner's flow callback to leave the flow and open the secondary
 * link.
 */
package com.facebook.ads.internal.view.adreport;

import android.view.View;

import com.facebook.ads.internal.view.a.FeedbackOptionView;

final class AdChoicesClickListener implements View.OnClickListener {

    final ReportFlowView owner;
    final FeedbackOptionView optionView;

    AdChoicesClickListener(ReportFlowView reportFlowView, FeedbackOptionView feedbackOptionView) {
        this.owner = reportFlowView;
        this.optionView = feedbackOptionView;
    }

    @Override
    public final void onClick(View view) {
        this.optionView.toggle();
        this.owner.flowCallback.onOpenSecondaryLink();
    }
}
