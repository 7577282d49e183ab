package com.facebook.ads.internal.view.a;

import android.view.View;

/**
 * Stand-in for the ad SDK's click listener on the AdChoices row of the dialog view: opens the
 * AdChoices link, which ends the flow.
 */
final class o implements View.OnClickListener {
    final FeedbackDialogView a;

    o(FeedbackDialogView owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
        a.flowCallback.onOpenSecondaryLink();
    }
}
