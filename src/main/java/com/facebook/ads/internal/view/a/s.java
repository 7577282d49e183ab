/*
 * Click handler for the strip's report chip: it first toggles the chip's selected look, then tells
 * the flow callback that REPORT was chosen.
 */
package com.facebook.ads.internal.view.a;

import android.view.View;

import com.facebook.ads.internal.feedback.FeedbackAction;

final class s implements View.OnClickListener {
    final FeedbackHorizontalView b;
    final FeedbackOptionView a;

    s(FeedbackHorizontalView owner, FeedbackOptionView option) {
        b = owner;
        a = option;
    }

    @Override
    public final void onClick(View view) {
        a.toggle();
        b.flowCallback.onActionSelected(FeedbackAction.REPORT);
    }
}
