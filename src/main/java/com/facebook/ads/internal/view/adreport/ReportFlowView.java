/*
 * A full-size report flow that swaps screens inside one scrolling vertical column. The screens are
 * the options with hide, report and AdChoices rows, a reason list for the chosen action, and a
 * result card once a final reason is picked. One back button view is reused across screens and
 * gets a cross or an arrow plus a new click listener each time. Each swap starts a layout
 * transition on the column, clears it and adds the new screen, while hiding removes this view from
 * its parent.
 */
package com.facebook.ads.internal.view.adreport;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.facebook.ads.internal.events.AdContent;
import com.facebook.ads.internal.feedback.AdReportStrings;
import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.feedback.FeedbackItem;
import com.facebook.ads.internal.util.icons.IconFactory;
import com.facebook.ads.internal.util.icons.IconType;
import com.facebook.ads.internal.util.ui.LayoutUtils;
import com.facebook.ads.internal.view.a.FeedbackDetailView;
import com.facebook.ads.internal.view.a.FeedbackOptionView;

public final class ReportFlowView extends ReportFlowBase {
    /**
     * backIconSize is the square touch target for the back button, and iconPadding shrinks the
     * drawn glyph inside it.
     */
    private static final int contentPadding = (int) (8.0f * LayoutUtils.density);
    private static final int iconPadding = (int) (10.0f * LayoutUtils.density);
    private static final int backIconSize = (int) (44.0f * LayoutUtils.density);
    private final LinearLayout contentLayout;
    private final ImageView backButton;
    private final ScrollView scrollView;

    public ReportFlowView(Context context, AdContent adContent, String str, int width, int height) {
        // Built without a visibility listener or broadcaster, so those callbacks are skipped for
        // this view. The column stays empty until reset() calls showOptions.
        super(context, adContent, str);

        backButton = new ImageView(getContext());
        backButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        backButton.setColorFilter(-10459280);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(backIconSize, backIconSize);

        layoutParams.gravity = Gravity.LEFT;
        backButton.setLayoutParams(layoutParams);
        scrollView = new ScrollView(getContext());
        // Fill viewport stretches the column to at least the scroll view's height, so the weighted
        // children below can center in that space.
        scrollView.setFillViewport(true);
        LayoutUtils.setBackgroundColor(scrollView, -218103809);
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(1);
        contentLayout.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);
        scrollView.addView(contentLayout, new LayoutParams(-1, -1));
        // The scroll view gets exactly the width and height passed in, which ReportViewFactory
        // takes from the native ad layout's size.
        addView(scrollView, new LinearLayout.LayoutParams(width, height));
    }

    @Override
    protected final void showReport(FeedbackItem feedbackItem, FeedbackAction feedbackAction) {
        // REPORT gets the report icon; any other action, HIDE included, gets the hide icon.
        FeedbackDetailView feedbackDetailView = new FeedbackDetailView(getContext(), feedbackItem, flowCallback, feedbackAction == FeedbackAction.REPORT ? IconType.REPORT_AD : IconType.HIDE_AD);
        // Zero height with weight 1 lets the detail view take all the column height left under the
        // back button.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2, 0);
        linearParams.gravity = Gravity.CENTER;
        linearParams.weight = 1.0f;

        backButton.setImageBitmap(IconFactory.getBitmap(IconType.BACK_ARROW));
        // On reason screens the arrow goes through onBack, which steps up one level of the reason
        // tree.
        backButton.setOnClickListener(new CloseClickListener(this));
        // The transition must begin before children are removed so the swap animates; the scroll
        // resets to the top.
        LayoutUtils.beginTransition(contentLayout);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        contentLayout.removeAllViews();
        contentLayout.addView(backButton);
        contentLayout.addView(feedbackDetailView, linearParams);
    }

    @Override
    protected final void showResult(FeedbackItem feedbackItem, FeedbackAction feedbackAction) {
        // The back button is not re-added on the result screen, so its listener is cleared.
        backButton.setOnClickListener(null);

        String title;
        IconType iconType;
        int iconColor;

        if (feedbackAction == FeedbackAction.REPORT) {
            title = AdReportStrings.getReportedTitle(getContext());
            iconType = IconType.REPORT_AD;
            iconColor = -552389;
        }
        else {
            title = AdReportStrings.getHiddenTitle(getContext());
            iconType = IconType.HIDE_AD;
            iconColor = -13272859;
        }

        // The result card shares flowCallback and has no close cross and no preselected option. It
        // keeps the settings row and uses compact false, which gives the 45-unit icon.
        ReportCardBuilder builder = new ReportCardBuilder(getContext()).setListener(flowCallback);
        builder.setTitle(title).setSubtitle(AdReportStrings.getResultSubtitle(getContext()));

        ReportCardView reportCardView = builder
                .setActionText(feedbackItem.getTitle())
                .hideCloseButton()
                .setIcon(iconType)
                .setIconColor(iconColor)
                .makeCompact()
                .hideOption()
                .build();

        // MATCH_PARENT width with weight 1 makes the card fill the whole column.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-1, 0);
        linearParams.gravity = Gravity.CENTER;
        linearParams.weight = 1.0f;
        LayoutUtils.beginTransition(contentLayout);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        contentLayout.removeAllViews();
        contentLayout.addView(reportCardView, linearParams);
    }

    @Override
    protected final void hideFlow() {
        LayoutUtils.beginParentTransition(this);
        LayoutUtils.removeFromParent(this);
    }

    @Override
    protected final boolean hasOptions() {
        // Always true, so onDataLoaded sends the report as soon as a final reason is chosen.
        return true;
    }

    @Override
    protected final void showOptions() {
        // On the options screen the button shows a cross. Its tap reaches onBack with currentData
        // null, which closes the flow.
        backButton.setImageBitmap(IconFactory.getBitmap(IconType.CROSS));
        backButton.setOnClickListener(new BackClickListener(this));

        FeedbackOptionView hideOptionView = new FeedbackOptionView(getContext());
        hideOptionView.bind(AdReportStrings.getHideAdLabel(getContext()), IconType.HIDE_AD);
        hideOptionView.setOnClickListener(new HideClickListener(this, hideOptionView));

        FeedbackOptionView reportOptionView = new FeedbackOptionView(getContext());
        reportOptionView.bind(AdReportStrings.getReportAdLabel(getContext()), IconType.REPORT_AD);
        reportOptionView.setOnClickListener(new ReportClickListener(this, reportOptionView));

        FeedbackOptionView adChoicesOptionView = new FeedbackOptionView(getContext());
        adChoicesOptionView.bind(AdReportStrings.getAdChoicesLabel(getContext()), IconType.AD_CHOICES_ICON);
        adChoicesOptionView.setOnClickListener(new AdChoicesClickListener(this, adChoicesOptionView));

        // Shared by all three option rows, so each gets the same margins and stays centered
        // horizontally.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(-2, -2);

        linearParams.setMargins(contentPadding, contentPadding, contentPadding, contentPadding);
        linearParams.gravity = Gravity.CENTER;

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(1);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, 0);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.weight = 1.0f;

        LayoutUtils.beginTransition(contentLayout);
        contentLayout.removeAllViews();
        contentLayout.addView(backButton);
        contentLayout.addView(layout, layoutParams);
        layout.addView(hideOptionView, linearParams);
        layout.addView(reportOptionView, linearParams);
        layout.addView(adChoicesOptionView, linearParams);
    }
}
