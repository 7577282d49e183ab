package com.facebook.ads.internal.view.a;

import android.view.View;

/**
 * Stand-in for the ad SDK's click listener on the backdrop of the dialog view: steps back, which
 * ends the flow on its options.
 */
final class l implements View.OnClickListener {
    final FeedbackDialogView a;

    l(FeedbackDialogView owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
        a.flowCallback.onBack();
    }
}
