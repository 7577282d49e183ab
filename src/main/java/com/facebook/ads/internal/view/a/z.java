package com.facebook.ads.internal.view.a;

import android.view.View;

/**
 * Toggles the chip, then passes its option item to the listener.
 */
final class z implements View.OnClickListener {
    final x c;
    final j a;
    final com.facebook.ads.internal.f.d_2 b;

    z(x owner, j option, com.facebook.ads.internal.f.d_2 item) {
        c = owner;
        a = option;
        b = item;
    }

    @Override
    public final void onClick(View view) {
        a.a();
        c.e.a(b);
    }
}
