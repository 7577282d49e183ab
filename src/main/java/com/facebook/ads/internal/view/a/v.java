package com.facebook.ads.internal.view.a;

import android.view.View;

/**
 * Toggles the chip, then passes its option item to the listener.
 */
final class v implements View.OnClickListener {
    final p c;
    final j a;
    final com.facebook.ads.internal.f.d_2 b;

    v(p owner, j option, com.facebook.ads.internal.f.d_2 item) {
        c = owner;
        a = option;
        b = item;
    }

    @Override
    public final void onClick(View view) {
        a.a();
        c.b.a(b);
    }
}
