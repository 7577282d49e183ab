/*
 * Click handler for the back arrow shown with each reason list; it passes the tap to the owner's
 * flow callback as onBack.
 */
package com.facebook.ads.internal.view.adreport;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final ReportFlowView owner;

    CloseClickListener(ReportFlowView reportFlowView) {
        this.owner = reportFlowView;
    }

    @Override
    public final void onClick(View view) {
        this.owner.flowCallback.onBack();
    }
}
