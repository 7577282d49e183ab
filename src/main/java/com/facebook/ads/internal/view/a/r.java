package com.facebook.ads.internal.view.a;

import android.view.View;

import com.facebook.ads.internal.feedback.FeedbackAction;

final class r implements View.OnClickListener {
    final FeedbackHorizontalView b;
    final FeedbackOptionView a;

    r(FeedbackHorizontalView owner, FeedbackOptionView option) {
        b = owner;
        a = option;
    }

    @Override
    public final void onClick(View view) {
        a.toggle();
        b.flowCallback.onActionSelected(FeedbackAction.HIDE);
    }
}
