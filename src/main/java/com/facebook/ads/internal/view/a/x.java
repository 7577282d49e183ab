package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Detail panel: optional header, optional description row, then wrapping option chips.
 */
public final class x extends LinearLayout {
    private static final int a = (int) (com.facebook.ads.internal.y.b.ag.b * 40.0F);
    private static final int b = (int) (com.facebook.ads.internal.y.b.ag.b * 20.0F);
    private static final int c = (int) (com.facebook.ads.internal.y.b.ag.b * 10.0F);
    private final com.facebook.ads.internal.f.d_2 d;
    /**
     * Receives back taps and chosen options from y and z.
     */
    final i e;

    x(Context context, com.facebook.ads.internal.f.d_2 item, i listener, com.facebook.ads.internal.y.c.b_2 icon) {
        this(context, item, listener, null, icon);
    }

    x(Context context, com.facebook.ads.internal.f.d_2 item, i listener, String title, com.facebook.ads.internal.y.c.b_2 icon) {
        super(context);
        d = item;
        this.e = listener;
        setOrientation(1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        // Optional header with a back button and a title, followed by a divider line.
        if (!TextUtils.isEmpty(title)) {
            ImageView backButton = new ImageView(getContext());
            backButton.setColorFilter(-10459280);
            backButton.setImageBitmap(com.facebook.ads.internal.y.c.c_2.a(com.facebook.ads.internal.y.c.b_2.BACK_ARROW));
            int padding = x.c;
            backButton.setPadding(0, padding, padding * 2, padding);
            int backSize;
            LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(backSize = x.a, backSize);
            backButton.setOnClickListener(new y(this));
            TextView titleView = new TextView(getContext());
            titleView.setGravity(17);
            titleView.setText(title);
            com.facebook.ads.internal.y.b.ag.a(titleView, true, 16);
            titleView.setTextColor(-14934495);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
            // Right margin equals the back button width so the title centers across the full row.
            titleParams.setMargins(0, 0, x.a, 0);
            titleParams.gravity = 17;
            LinearLayout header = new LinearLayout(getContext());
            header.setOrientation(0);
            header.addView(backButton, backParams);
            header.addView(titleView, titleParams);
            header.setPadding(0, 0, 0, 0);
            View divider = new View(getContext());
            // One-pixel divider under the header.
            divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
            com.facebook.ads.internal.y.b.ag.a(divider, -10459280);
            addView(header, params);
            addView(divider);
        }
        // Description row only appears when the item has a non-empty description.
        if (!TextUtils.isEmpty(d.c())) {
            String description = d.c();
            ImageView iconView = new ImageView(getContext());
            iconView.setColorFilter(-10459280);
            int iconSize;
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize = b, iconSize);
            iconParams.gravity = 16;
            // Icon shown beside the description, not in the header.
            iconView.setImageBitmap(com.facebook.ads.internal.y.c.c_2.a(icon));
            TextView descriptionView = new TextView(getContext());
            com.facebook.ads.internal.y.b.ag.a(descriptionView, true, 14);
            descriptionView.setTextColor(-10459280);
            LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(-1, -2);
            descriptionView.setText(description);
            descriptionView.setPadding(x.c, 0, 0, 0);
            LinearLayout descriptionRow = new LinearLayout(getContext());
            descriptionRow.setOrientation(0);
            descriptionRow.addView(iconView, iconParams);
            descriptionRow.addView(descriptionView, descriptionParams);
            int padding = x.c;
            descriptionRow.setPadding(0, padding, 0, padding);
            addView(descriptionRow, params);
        }
        View options = a();
        // Top padding separates the chips from the content above.
        options.setPadding(0, x.c, 0, 0);
        addView(options, params);
    }

    private View a() {
        // Chips flow in ag instead of one scrolling line.
        ag wrapLayout = new ag(getContext());
        for (com.facebook.ads.internal.f.d_2 option : (List<com.facebook.ads.internal.f.d_2>) d.d()) {
            j optionView = new j(getContext());
            optionView.a(option.b(), null);
            optionView.setOnClickListener(new z(this, optionView, option));
            wrapLayout.addView(optionView);
        }
        return wrapLayout;
    }
}
