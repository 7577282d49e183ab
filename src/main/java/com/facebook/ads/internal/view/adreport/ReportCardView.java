/*
 * Builds a result card from a ReportCardBuilder, creating and arranging every view once in the
 * constructor. A row holding an optional close cross is pinned to the top and a settings row to
 * the bottom. Between them a centered column holds a colored circular icon, a title, a subtitle
 * and an optional preselected option. The builder's fields decide sizes, texts, colors and which
 * parts appear, and the cross and the settings row each get a listener object that receives this
 * card.
 */
package com.facebook.ads.internal.view.adreport;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.feedback.AdReportStrings;
import com.facebook.ads.internal.util.icons.IconFactory;
import com.facebook.ads.internal.util.icons.IconType;
import com.facebook.ads.internal.util.ui.LayoutUtils;
import com.facebook.ads.internal.view.a.FeedbackOptionView;

public final class ReportCardView extends RelativeLayout {
    /**
     * Each size is a unit count multiplied by LayoutUtils.density and truncated to int. With a
     * density of 2.0, sidePadding is 32, closeSize is 88 and closeIconPadding is 20.
     */
    private static final int sidePadding = (int) (16.0f * LayoutUtils.density);
    private static final int smallPadding = (int) (8.0f * LayoutUtils.density);
    private static final int closeSize = (int) (44.0f * LayoutUtils.density);
    private static final int closeIconPadding = (int) (10.0f * LayoutUtils.density);
    /**
     * Margin plus inner padding equals sidePadding, so the cross glyph lines up with the 16-unit
     * inset used elsewhere. At density 2.0 this gives 12 + 20 = 32.
     */
    private static final int closeMargin = sidePadding - closeIconPadding;
    private static final int iconSizeLarge = (int) (75.0f * LayoutUtils.density);
    private static final int iconSizeSmall = (int) (25.0f * LayoutUtils.density);
    private static final int iconSizeWide = (int) (45.0f * LayoutUtils.density);
    private static final int iconPadding = (int) (15.0f * LayoutUtils.density);
    private static final int rowPadding = (int) (16.0f * LayoutUtils.density);
    final FeedbackListener listener;
    /**
     * Chosen from the builder's compact flag: true gives iconSizeLarge with iconSizeSmall padding,
     * and false gives iconSizeWide with iconPadding. At density 2.0 the large case leaves 150 - 2
     * * 50 = 50 for the glyph.
     */
    private final int activeIconSize;
    private final int activeIconPadding;
    final boolean showSettings;

    ReportCardView(final ReportCardBuilder reportCardBuilder) {
        super(reportCardBuilder.context);
        this.listener = reportCardBuilder.listener;
        this.activeIconSize = reportCardBuilder.compact ? iconSizeLarge : iconSizeWide;
        this.activeIconPadding = reportCardBuilder.compact ? iconSizeSmall : iconPadding;
        this.showSettings = reportCardBuilder.showSettingsIcon;
        // A clickable view consumes the touches it receives, so taps on empty parts of the card do
        // not fall through to views behind it.
        setClickable(true);

        LinearLayout linearLayout = new LinearLayout(getContext());
        // Orientation 0 is horizontal. This row holds only the close cross, and it is added even
        // when the cross is hidden because the content column is anchored below it.
        linearLayout.setOrientation(0);

        if (reportCardBuilder.showCloseButton) {
            ImageView imageView = new ImageView(getContext());
            imageView.setPadding(closeIconPadding, closeIconPadding, closeIconPadding, closeIconPadding);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setImageBitmap(IconFactory.getBitmap(IconType.CROSS));
            imageView.setOnClickListener(new ReportCardCloseListener(this));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(closeSize, closeSize);

            layoutParams.setMargins(closeMargin, closeMargin, closeMargin, closeMargin);
            linearLayout.addView(imageView, layoutParams);
        }

        ImageView iconView = new ImageView(getContext());
        iconView.setPadding(activeIconPadding, activeIconPadding, activeIconPadding, activeIconPadding);
        iconView.setImageBitmap(IconFactory.getBitmap(reportCardBuilder.icon));
        iconView.setColorFilter(-1);

        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(this.activeIconSize, this.activeIconSize);

        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(reportCardBuilder.iconColor);

        LayoutUtils.setBackground(iconView, circle);

        linearParams.gravity = Gravity.CENTER;
        linearParams.setMargins(sidePadding, 0, sidePadding, sidePadding);

        TextView header = new TextView(getContext());
        LayoutUtils.styleText(header, true, 20);
        header.setTextColor(-14934495);
        header.setText(reportCardBuilder.title);
        header.setGravity(Gravity.CENTER);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the title spans the column width and its
        // text is centered across it.
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(-1, -2);

        headerParams.setMargins(sidePadding, 0, sidePadding, sidePadding);

        TextView subtitle = new TextView(getContext());
        LayoutUtils.styleText(subtitle, false, 16);
        subtitle.setTextColor(-10459280);
        subtitle.setText(reportCardBuilder.subtitle);
        subtitle.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-1, -2);

        subtitleParams.setMargins(sidePadding, 0, sidePadding, sidePadding);

        LinearLayout content = new LinearLayout(getContext());

        // Orientation 1 is vertical. With CENTER gravity, the icon, title, subtitle and option are
        // stacked and centered as one block in whatever height the RelativeLayout gives this
        // column.
        content.setOrientation(1);
        content.setGravity(Gravity.CENTER);
        content.addView(iconView, linearParams);
        content.addView(header, headerParams);
        content.addView(subtitle, subtitleParams);

        if (reportCardBuilder.showOption) {
            FeedbackOptionView feedbackOptionView = new FeedbackOptionView(getContext());
            feedbackOptionView.bind(reportCardBuilder.actionText, IconType.CHECKMARK);
            feedbackOptionView.setSelected(true);
            content.addView(feedbackOptionView, new LinearLayout.LayoutParams(-2, -2));
        }

        ImageView settingsIcon = new ImageView(getContext());
        settingsIcon.setImageBitmap(IconFactory.getBitmap(IconType.SETTINGS));
        settingsIcon.setColorFilter(-13272859);

        LinearLayout.LayoutParams settingsIconParams = new LinearLayout.LayoutParams(rowPadding, rowPadding);

        settingsIconParams.gravity = Gravity.CENTER;

        TextView settingsText = new TextView(getContext());
        LayoutUtils.styleText(settingsText, false, 16);
        settingsText.setTextColor(-13272859);
        settingsText.setPadding(smallPadding, smallPadding, smallPadding, smallPadding);
        settingsText.setText(AdReportStrings.getSettingsLabel(getContext()));

        LinearLayout.LayoutParams lpp2 = new LinearLayout.LayoutParams(-2, -2);
        lpp2.gravity = Gravity.CENTER;

        LinearLayout settings = new LinearLayout(getContext());
        settings.setOrientation(0);
        settings.setGravity(Gravity.CENTER);
        settings.setOnClickListener(new ReportCardSettingsListener(this));
        settings.addView(settingsIcon, settingsIconParams);
        settings.addView(settingsText, lpp2);

        // The RelativeLayout rules below read getId() on the top row and the settings row, so all
        // three containers get ids before those rules are built.
        LayoutUtils.assignId(linearLayout);
        LayoutUtils.assignId(content);
        LayoutUtils.assignId(settings);

        LayoutParams layoutParams2 = new LayoutParams(-1, -2);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // MATCH_PARENT in both directions, but bounded BELOW the top row and ABOVE the settings
        // row, so the column fills exactly the space between them.
        LayoutParams layoutParams3 = new LayoutParams(-1, -1);
        layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams3.addRule(RelativeLayout.BELOW, linearLayout.getId());
        layoutParams3.addRule(RelativeLayout.ABOVE, settings.getId());
        LayoutParams layoutParams4 = new LayoutParams(-1, -2);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams4.setMargins(sidePadding, 0, sidePadding, sidePadding);
        addView(linearLayout, layoutParams2);
        addView(content, layoutParams3);
        addView(settings, layoutParams4);
        // 0 is VISIBLE and 8 is GONE. The settings row is always added, and only its visibility
        // depends on showSettingsButton.
        settings.setVisibility(reportCardBuilder.showSettingsButton ? 0 : 8);
    }
}
