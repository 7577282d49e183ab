package com.facebook.ads.internal.view.a;

import android.view.View;

import com.facebook.ads.internal.feedback.FeedbackAction;

/**
 * Stand-in for the ad SDK's click listener on the report row of the dialog view: starts the
 * report reason list.
 */
final class n implements View.OnClickListener {
    final FeedbackDialogView a;

    n(FeedbackDialogView owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
        a.flowCallback.onActionSelected(FeedbackAction.REPORT);
    }
}
