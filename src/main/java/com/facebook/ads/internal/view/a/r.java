package com.facebook.ads.internal.view.a;

import android.view.View;

final class r implements View.OnClickListener {
    final p b;
    final j a;

    r(p owner, j option) {
        b = owner;
        a = option;
    }

    @Override
    public final void onClick(View view) {
        a.a();
        b.b.a(com.facebook.ads.internal.f.c_2.HIDE);
    }
}
