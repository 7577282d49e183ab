/*
 * Click handler for FeedbackDetailView's back arrow; it calls onBack on the view's listener e.
 */
package com.facebook.ads.internal.view.a;

import android.view.View;

final class y implements View.OnClickListener {
    final FeedbackDetailView a;

    y(FeedbackDetailView owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
        a.e.onBack();
    }
}
