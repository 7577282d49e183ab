/*
 * Click handler for one reason chip in FeedbackDetailView: it toggles the chip's look, then passes
 * its item to onDataLoaded on the view's listener.
 */
package com.facebook.ads.internal.view.a;

import android.view.View;

import com.facebook.ads.internal.feedback.FeedbackItem;

final class z implements View.OnClickListener {
    final FeedbackDetailView c;
    final FeedbackOptionView a;
    final FeedbackItem b;

    z(FeedbackDetailView owner, FeedbackOptionView option, FeedbackItem item) {
        c = owner;
        a = option;
        b = item;
    }

    @Override
    public final void onClick(View view) {
        a.toggle();
        c.e.onDataLoaded(b);
    }
}
