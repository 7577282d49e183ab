/*
 * Draws a pill-shaped chip with an optional 16 dp icon before its text; the colours show the
 * selected flag e. bind sets the text and the icon, while toggle and setSelected flip or set the
 * flag. Each of these, and the constructor, repaints through b(), so the background, text and icon
 * colours always match e.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.icons.IconFactory;
import com.facebook.ads.internal.util.icons.IconType;
import com.facebook.ads.internal.util.ui.LayoutUtils;

public final class FeedbackOptionView extends LinearLayout {
    /**
     * Sizes are dp values scaled by the density factor in LayoutUtils.density, so 16 dp becomes 32
     * px at a factor of 2.0.
     */
    private static final int a = (int) (LayoutUtils.density * 16.0F);
    /**
     * 12 dp vertical padding, a 12 dp gap between icon and text, and a 16 dp icon; at density 2.0
     * these are 24, 24 and 32 px.
     */
    private static final int b = (int) (LayoutUtils.density * 12.0F);
    private static final int c = (int) (LayoutUtils.density * 12.0F);
    private static final int d = (int) (LayoutUtils.density * 16.0F);
    /**
     * Starts false, so a new chip shows the unselected colours.
     */
    private boolean e = false;
    private final ImageView f;
    private final TextView g;

    public FeedbackOptionView(Context context) {
        super(context);
        setOrientation(0);
        setPadding(a, b, a, b);
        f = new ImageView(getContext());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(d, d);
        iconParams.gravity = 17;
        g = new TextView(getContext());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(-2, -2);
        addView(f, iconParams);
        addView(g, textParams);
        b();
    }

    // Rounded pill background; colors depend on the selected state.
    private void b() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(e ? -13272859 : -1315344);
        // The 50 px radius is not density-scaled, so a chip taller than 100 px no longer has fully
        // round ends.
        drawable.setCornerRadius(50.0F);
        LayoutUtils.setBackground(this, drawable);
        // The text style is re-applied on every repaint, not only at construction.
        LayoutUtils.styleText(g, false, 14);
        int color;
        if (e) {
            color = -1;
        } else {
            color = -10459280;
        }
        g.setTextColor(color);
        f.setColorFilter(color);
    }

    public final void toggle() {
        // Goes through setSelected, so the repaint happens there.
        setSelected(!e);
    }

    public final void bind(String text, IconType icon) {
        g.setText(text);
        // A null icon hides the image with GONE, so it takes no space, and the text's 12 dp left
        // gap is dropped with it.
        if (icon != null) {
            f.setImageBitmap(IconFactory.getBitmap(icon));
            f.setVisibility(VISIBLE);
            g.setPadding(c, 0, 0, 0);
        } else {
            f.setVisibility(GONE);
            g.setPadding(0, 0, 0, 0);
        }
        b();
    }

    @Override
    public final void setSelected(boolean selected) {
        this.e = selected;
        b();
    }
}
