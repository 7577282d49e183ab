/*
 * Lays out one menu row: a 20 dp icon on the left and, 16 dp after it, a vertical column holding a
 * 16-size title and an optional 14-size subtitle. bind sets the icon and title, adds a subtitle
 * line only for non-empty text, and picks the row's vertical padding from that.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.icons.IconFactory;
import com.facebook.ads.internal.util.icons.IconType;
import com.facebook.ads.internal.util.ui.LayoutUtils;

public final class FeedbackRowView extends LinearLayout {
    private static final int b = (int) (LayoutUtils.density * 8.0F);
    private static final int c;
    private static final int d;
    /**
     * One shared MATCH_PARENT by WRAP_CONTENT params object. It is public and reused by the text
     * column and by every text view placed in it.
     */
    public static final LinearLayout.LayoutParams a;
    private final ImageView f;
    private final LinearLayout e;
    private final TextView g;

    static {
        // 14.5 dp vertical padding applies to title-only rows and 8 dp to rows with a subtitle,
        // which narrows the height gap between them. At density 2.0 these are 29 and 16 px.
        c = (int) (LayoutUtils.density * 14.5);
        d = (int) (LayoutUtils.density * 20.0F);
        a = new LinearLayout.LayoutParams(-1, -2);
    }

    public FeedbackRowView(Context context) {
        super(context);
        f = new ImageView(context);
        f.setColorFilter(-10459280);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(d, d);
        params.gravity = 16;
        f.setLayoutParams(params);
        e = new LinearLayout(context);
        e.setOrientation(1);
        // b * 2 gives a 16 dp gap between the icon and the text column.
        e.setPadding(b * 2, 0, 0, 0);
        e.setLayoutParams(a);
        g = new TextView(context);
        LayoutUtils.styleText(g, true, 16);
        g.setTextColor(-14934495);
        e.addView(g, a);
        setOrientation(0);
        addView(f);
        addView(e);
    }

    /**
     * Call this once per row: each call with a non-empty subtitle appends a new subtitle view and
     * never removes an earlier one.
     */
    public final void bind(IconType icon, String title, String subtitle) {
        f.setImageBitmap(IconFactory.getBitmap(icon));
        g.setText(title);
        int verticalPadding;
        if (!TextUtils.isEmpty(subtitle)) {
            TextView view = new TextView(getContext());
            LayoutUtils.styleText(view, false, 14);
            view.setTextColor(-10459280);
            view.setText(subtitle);
            e.addView(view, a);
            verticalPadding = b;
        } else {
            verticalPadding = c;
        }
        setPadding(0, verticalPadding, 0, verticalPadding);
    }
}
