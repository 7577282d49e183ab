package com.facebook.ads.internal.view.adreport;

import android.view.View;

/**
 * Stand-in for the ad SDK's settings row of a result card: opens the ad preferences page.
 */
final class ReportCardSettingsListener implements View.OnClickListener {

    final ReportCardView card;

    ReportCardSettingsListener(ReportCardView card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        card.listener.onOpenLandingPage();
    }
}
