/*
 * Builds a vertical panel for one feedback category. It stacks an optional header (a back arrow, a
 * centred title and a 1 px divider), then a row pairing the given icon with the item's
 * description, then a wrapping group of chips, one for each child item. The header and the
 * description row are added only when their text is non-empty; the chip group is always added.
 * Clicks go to the listener passed in: the back arrow through y, which calls onBack, and each chip
 * through z, which toggles that chip and hands its child item to onDataLoaded.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.feedback.FeedbackItem;
import com.facebook.ads.internal.util.icons.IconFactory;
import com.facebook.ads.internal.util.icons.IconType;
import com.facebook.ads.internal.util.ui.LayoutUtils;
import com.facebook.ads.internal.view.adreport.FeedbackListener;
import com.facebook.ads.internal.view.adreport.WrapLayout;

public final class FeedbackDetailView extends LinearLayout {
    /**
     * Fixed pixel sizes converted from dp: 40 dp for the back button and the title's right margin,
     * 20 dp for the description icon, and 10 dp for paddings. The int cast truncates, so at
     * density 1.33 the 10 dp value becomes 13 px, not 13.3.
     */
    private static final int a = (int) (LayoutUtils.density * 40.0F);
    private static final int b = (int) (LayoutUtils.density * 20.0F);
    private static final int c = (int) (LayoutUtils.density * 10.0F);
    private final FeedbackItem d;
    /**
     * Package-visible rather than private so that the click handlers y and z can call the listener
     * directly.
     */
    final FeedbackListener e;

    public FeedbackDetailView(Context context, FeedbackItem item, FeedbackListener listener, IconType icon) {
        this(context, item, listener, null, icon);
    }

    /**
     * A null or empty title skips the header and its divider. The public constructor always passes
     * null, so only callers in this package get a header.
     */
    FeedbackDetailView(Context context, FeedbackItem item, FeedbackListener listener, String title, IconType icon) {
        super(context);
        d = item;
        this.e = listener;
        // Orientation 1 is vertical, so children stack in the order of the addView calls below.
        setOrientation(1);
        // MATCH_PARENT width and WRAP_CONTENT height; the same params object is reused for the
        // header, the description row and the chip group.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        // Optional header with a back button and a title, followed by a divider line.
        if (!TextUtils.isEmpty(title)) {
            ImageView backButton = new ImageView(getContext());
            backButton.setColorFilter(-10459280);
            backButton.setImageBitmap(IconFactory.getBitmap(IconType.BACK_ARROW));
            int padding = c;
            // Padding is 10 dp above and below and 20 dp on the right, which spaces the arrow from
            // the title; there is none on the left.
            backButton.setPadding(0, padding, padding * 2, padding);
            LinearLayout.LayoutParams backParams = new LinearLayout.LayoutParams(a, a);
            backButton.setOnClickListener(new y(this));
            TextView titleView = new TextView(getContext());
            titleView.setGravity(17);
            titleView.setText(title);
            LayoutUtils.styleText(titleView, true, 16);
            titleView.setTextColor(-14934495);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
            // The title spans the space left of the 40 dp button. A right margin of the same 40 dp
            // balances the row, so the centred text sits at the centre of the whole header rather
            // than of the space beside the button.
            titleParams.setMargins(0, 0, a, 0);
            titleParams.gravity = 17;
            LinearLayout header = new LinearLayout(getContext());
            header.setOrientation(0);
            header.addView(backButton, backParams);
            header.addView(titleView, titleParams);
            header.setPadding(0, 0, 0, 0);
            View divider = new View(getContext());
            // The divider is a fixed 1 px high and is not scaled by density.
            divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
            LayoutUtils.setBackgroundColor(divider, -10459280);
            addView(header, params);
            addView(divider);
        }
        if (!TextUtils.isEmpty(d.getDescription())) {
            String description = d.getDescription();
            ImageView iconView = new ImageView(getContext());
            iconView.setColorFilter(-10459280);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(b, b);
            iconParams.gravity = 16;
            // The icon comes from the constructor argument, not from the feedback item.
            iconView.setImageBitmap(IconFactory.getBitmap(icon));
            TextView descriptionView = new TextView(getContext());
            LayoutUtils.styleText(descriptionView, true, 14);
            descriptionView.setTextColor(-10459280);
            LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(-1, -2);
            descriptionView.setText(description);
            descriptionView.setPadding(c, 0, 0, 0);
            LinearLayout descriptionRow = new LinearLayout(getContext());
            descriptionRow.setOrientation(0);
            descriptionRow.addView(iconView, iconParams);
            descriptionRow.addView(descriptionView, descriptionParams);
            int padding = c;
            descriptionRow.setPadding(0, padding, 0, padding);
            addView(descriptionRow, params);
        }
        // The chip group is added even when the item has no children; it then appears as an empty
        // WrapLayout with 10 dp of top padding.
        View options = a();
        options.setPadding(0, c, 0, 0);
        addView(options, params);
    }

    private View a() {
        // Chips flow in a WrapLayout instead of one scrolling line.
        WrapLayout wrapLayout = new WrapLayout(getContext());
        for (FeedbackItem option : d.getChildren()) {
            FeedbackOptionView optionView = new FeedbackOptionView(getContext());
            optionView.bind(option.getTitle(), null);
            optionView.setOnClickListener(new z(this, optionView, option));
            wrapLayout.addView(optionView);
        }
        return wrapLayout;
    }
}
