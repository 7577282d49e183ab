/*
 * Click handler for the strip's ad choices chip: it toggles the chip's look, then asks the flow
 * callback to open the secondary link.
 */
package com.facebook.ads.internal.view.a;

import android.view.View;

final class t implements View.OnClickListener {
    final FeedbackHorizontalView b;
    final FeedbackOptionView a;

    t(FeedbackHorizontalView owner, FeedbackOptionView option) {
        b = owner;
        a = option;
    }

    @Override
    public final void onClick(View view) {
        a.toggle();
        b.flowCallback.onOpenSecondaryLink();
    }
}
