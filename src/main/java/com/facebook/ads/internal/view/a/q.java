/*
 * Click handler for the strip's close button during showOptions; it calls the flow callback's
 * onBack.
 */
package com.facebook.ads.internal.view.a;

import android.view.View;

final class q implements View.OnClickListener {
    final FeedbackHorizontalView a;

    q(FeedbackHorizontalView owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
        a.flowCallback.onBack();
    }
}
