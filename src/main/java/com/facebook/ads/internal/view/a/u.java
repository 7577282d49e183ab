package com.facebook.ads.internal.view.a;

import android.view.View;

/**
 * Back arrow in the compact bar's option list.
 */
final class u implements View.OnClickListener {
    final p a;

    u(p owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
        a.flowCallback.onBack();
    }
}
