package com.facebook.ads.internal.view.adreport;

import android.view.View;

/**
 * Stand-in for the ad SDK's close button of a result card: asks the host to finish (the
 * broadcast) and ends the flow, leaving its report to the host's sendReport().
 */
final class ReportCardCloseListener implements View.OnClickListener {

    final ReportCardView card;

    ReportCardCloseListener(ReportCardView card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        card.listener.onFinishRequested();
        card.listener.onFlowFinished(true);
    }
}
