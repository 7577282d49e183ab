package com.facebook.ads.internal.view.a;

import android.view.View;

import com.facebook.ads.internal.feedback.FeedbackAction;

/**
 * Stand-in for the ad SDK's click listener on the hide row of the dialog view: starts the hide
 * reason list.
 */
final class m implements View.OnClickListener {
    final FeedbackDialogView a;

    m(FeedbackDialogView owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
        a.flowCallback.onActionSelected(FeedbackAction.HIDE);
    }
}
