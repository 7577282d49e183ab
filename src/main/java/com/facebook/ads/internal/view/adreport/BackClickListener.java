/*
 * Click handler for the cross icon on the options screen; it passes the tap to the owner's flow
 * callback as onBack.
 */
package com.facebook.ads.internal.view.adreport;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final ReportFlowView owner;

    BackClickListener(ReportFlowView reportFlowView) {
        this.owner = reportFlowView;
    }

    @Override
    public final void onClick(View view) {
        this.owner.flowCallback.onBack();
    }
}
