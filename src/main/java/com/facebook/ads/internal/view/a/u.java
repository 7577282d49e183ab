/*
 * Click handler for the strip's back arrow during showReport; it calls the flow callback's onBack.
 */
package com.facebook.ads.internal.view.a;

import android.view.View;

final class u implements View.OnClickListener {
    final FeedbackHorizontalView a;

    u(FeedbackHorizontalView owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
        a.flowCallback.onBack();
    }
}
