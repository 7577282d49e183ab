package com.facebook.ads.internal.view.a;

import android.view.View;

/**
 * Toggles the chip, then reports the REPORT action to the listener.
 */
final class s implements View.OnClickListener {
    final p b;
    final j a;

    s(p owner, j option) {
        b = owner;
        a = option;
    }

    @Override
    public final void onClick(View view) {
        a.a();
        b.b.a(com.facebook.ads.internal.f.c_2.REPORT);
    }
}
