package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Full-screen variant: a dimmed layer with panels anchored to the bottom.
 */
public final class k extends f {
    private static final int c = (int) (com.facebook.ads.internal.y.b.ag.b * 8.0F);
    private final RelativeLayout d = new RelativeLayout(getContext());

    k(Context context, com.facebook.ads.internal.u.g adContent, String s, com.facebook.ads.internal.view.b_2 adViewListener,
            com.facebook.ads.internal.view.c_2 adBroadcaster) {
        super(context, adContent, s, adViewListener, adBroadcaster);
        addView(d, new RelativeLayout.LayoutParams(-1, -1));
        // Semi-transparent black backdrop behind the panel.
        com.facebook.ads.internal.y.b.ag.a((View) d, -1728053248);
        // Taps on the backdrop go to listener l, outside any panel.
        d.setOnClickListener(new l(this));
    }

    // Content is anchored to the bottom of the container.
    private static RelativeLayout.LayoutParams b(boolean fillHeight) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, fillHeight ? -1 : -2);
        // 12 aligns the child to the parent bottom, so panels rise from the bottom edge.
        params.addRule(12);
        return params;
    }

    private void f() {
        // ChangeBounds and Explode need API 21; older devices get ag.a(this) instead.
        if (Build.VERSION.SDK_INT >= 21) {
            TransitionSet set = new TransitionSet();
            // 0 runs both transitions together rather than one after the other.
            set.setOrdering(0);
            set.addTransition(new ChangeBounds()).addTransition(new Explode());
            com.facebook.ads.internal.y.b.ag.a(this, set);
            return;
        }
        com.facebook.ads.internal.y.b.ag.a(this);
    }

    @Override
    public final void a(com.facebook.ads.internal.f.d_2 item, com.facebook.ads.internal.f.c_2 action) {
        int report;
        if (action == com.facebook.ads.internal.f.c_2.REPORT) {
            report = 1;
        } else {
            report = 0;
        }
        x detailView;
        // REPORT shows the report title and icon; any other action falls back to hide.
        detailView = new x(getContext(), item, b,
                report != 0 ? com.facebook.ads.internal.f.a_2.e(getContext())
                : com.facebook.ads.internal.f.a_2.b(getContext()),
                report != 0 ? com.facebook.ads.internal.y.c.b_2.REPORT_AD : com.facebook.ads.internal.y.c.b_2.HIDE_AD);
        // Clickable so taps inside the panel are consumed and never reach the backdrop listener.
        detailView.setClickable(true);
        com.facebook.ads.internal.y.b.ag.a((View) detailView, -1);
        int padding = c;
        // Horizontal padding is twice the vertical, e.g. 16 dp sides and 8 dp top and bottom.
        detailView.setPadding(padding * 2, padding, padding * 2, padding);
        f();
        // Only one panel is shown at a time; the old one is cleared first.
        d.removeAllViews();
        d.addView(detailView, b(false));
    }

    @Override
    public final void b(com.facebook.ads.internal.f.d_2 item, com.facebook.ads.internal.f.c_2 action) {
        // NONE yields no result screen, leaving the current panel in place.
        if (action == com.facebook.ads.internal.f.c_2.NONE) {
            return;
        }
        int report;
        if (action == com.facebook.ads.internal.f.c_2.REPORT) {
            report = 1;
        } else {
            report = 0;
        }
        a_2 resultView = new d_2(getContext()).a(b)
                .a(report != 0 ? com.facebook.ads.internal.f.a_2.j(getContext())
                : com.facebook.ads.internal.f.a_2.i(getContext())).b(com.facebook.ads.internal.f.a_2.k(getContext()))
                .c(item.b())
                .a(report != 0 ? com.facebook.ads.internal.y.c.b_2.REPORT_AD : com.facebook.ads.internal.y.c.b_2.HIDE_AD)
                .a(report != 0 ? -552389 : -13272859).a(a).e();
        com.facebook.ads.internal.y.b.ag.a((View) resultView, -1);
        com.facebook.ads.internal.y.b.ag.a(this);
        d.removeAllViews();
        // The result panel fills the height, unlike menu panels which wrap content.
        d.addView(resultView, b(true));
    }

    @Override
    public final void c() {
        com.facebook.ads.internal.y.b.ag.c(this);
        d.removeAllViews();
        com.facebook.ads.internal.y.b.ag.b(this);
    }

    @Override
    public final void d() {
        com.facebook.ads.internal.f.d_2 hideItem = com.facebook.ads.internal.f.a_2.d(getContext());
        w hideRow = new w(getContext());
        hideRow.a(com.facebook.ads.internal.y.c.b_2.HIDE_AD, com.facebook.ads.internal.f.a_2.b(getContext()),
                com.facebook.ads.internal.f.a_2.c(getContext()));
        hideRow.setOnClickListener(new m(this));
        com.facebook.ads.internal.f.d_2 reportItem = com.facebook.ads.internal.f.a_2.g(getContext());
        w reportRow = new w(getContext());
        reportRow.a(com.facebook.ads.internal.y.c.b_2.REPORT_AD, com.facebook.ads.internal.f.a_2.e(getContext()),
                com.facebook.ads.internal.f.a_2.f(getContext()));
        reportRow.setOnClickListener(new n(this));
        w adChoicesRow = new w(getContext());
        adChoicesRow.a(com.facebook.ads.internal.y.c.b_2.AD_CHOICES_ICON, com.facebook.ads.internal.f.a_2.l(getContext()), "");
        adChoicesRow.setOnClickListener(new o(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setClickable(true);
        layout.setOrientation(1);
        int padding = c;
        layout.setPadding(padding * 2, padding, padding * 2, padding);
        com.facebook.ads.internal.y.b.ag.a((View) layout, -1);
        // Hide and report rows are only shown when they have options to choose from.
        if (!hideItem.d().isEmpty()) {
            layout.addView(hideRow, params);
        }
        if (!reportItem.d().isEmpty()) {
            layout.addView(reportRow, params);
        }
        // The ad choices row is always added, even if both other rows are skipped.
        layout.addView(adChoicesRow, params);
        f();
        d.removeAllViews();
        d.addView(layout, b(false));
    }

    @Override
    final boolean e() {
        return false;
    }
}
