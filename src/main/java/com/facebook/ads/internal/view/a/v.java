/*
 * Click handler for one reason chip in the strip: it toggles that chip's look, then hands its
 * FeedbackItem to the flow callback's onDataLoaded.
 */
package com.facebook.ads.internal.view.a;

import android.view.View;

import com.facebook.ads.internal.feedback.FeedbackItem;

final class v implements View.OnClickListener {
    final FeedbackHorizontalView c;
    final FeedbackOptionView a;
    final FeedbackItem b;

    v(FeedbackHorizontalView owner, FeedbackOptionView option, FeedbackItem item) {
        c = owner;
        a = option;
        b = item;
    }

    @Override
    public final void onClick(View view) {
        a.toggle();
        c.flowCallback.onDataLoaded(b);
    }
}
