/*
 * Shows the hide/report flow as a panel anchored to the bottom of a full-screen translucent
 * container d. showOptions fills d with rows for hiding, reporting and ad choices. showReport
 * replaces them with a FeedbackDetailView listing reasons for the chosen action. showResult
 * replaces that with a confirmation card, and hideFlow empties d and detaches this view. Each step
 * clears d before adding its panel, so d holds exactly one panel at a time; the detail view and
 * the card both report to the inherited flowCallback.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.TransitionSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.events.AdContent;
import com.facebook.ads.internal.feedback.AdReportStrings;
import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.feedback.FeedbackItem;
import com.facebook.ads.internal.util.icons.IconType;
import com.facebook.ads.internal.util.ui.LayoutUtils;
import com.facebook.ads.internal.view.AdBroadcaster;
import com.facebook.ads.internal.view.AdViewListener;
import com.facebook.ads.internal.view.adreport.ReportCardBuilder;
import com.facebook.ads.internal.view.adreport.ReportCardView;
import com.facebook.ads.internal.view.adreport.ReportFlowBase;

public final class FeedbackDialogView extends ReportFlowBase {
    /**
     * 8 dp base spacing. Panels use twice this, 16 dp, on their left and right sides and 8 dp at
     * the top and bottom.
     */
    private static final int c = (int) (LayoutUtils.density * 8.0F);
    /**
     * Holds the current panel. It is created at field initialisation, so it exists before the
     * constructor adds it.
     */
    private final RelativeLayout d = new RelativeLayout(getContext());

    public FeedbackDialogView(Context context, AdContent adContent, String s, AdViewListener adViewListener,
            AdBroadcaster adBroadcaster) {
        super(context, adContent, s, adViewListener, adBroadcaster);
        // d fills this view, so its background and click listener cover the whole area behind the
        // panel.
        addView(d, new RelativeLayout.LayoutParams(-1, -1));
        LayoutUtils.setBackgroundColor(d, -1728053248);
        d.setOnClickListener(new l(this));
    }

    // Content is anchored to the bottom of the container.
    private static RelativeLayout.LayoutParams b(boolean fillHeight) {
        // fillHeight true gives MATCH_PARENT height, which is used for the result card. False
        // wraps the content, which is used for the options and detail panels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, fillHeight ? -1 : -2);
        // Aligned to the parent bottom, so panels rise from the bottom edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    /**
     * Called just before d is cleared and refilled. On API 21 and up it uses a combined
     * ChangeBounds and Explode set; otherwise it calls the one-argument beginTransition.
     */
    private void f() {
        // ChangeBounds and Explode need API 21; older devices get the default transition instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TransitionSet set = new TransitionSet();
            // Both transitions run together rather than one after the other.
            set.setOrdering(TransitionSet.ORDERING_TOGETHER);
            set.addTransition(new ChangeBounds()).addTransition(new Explode());
            LayoutUtils.beginTransition(this, set);
            return;
        }
        LayoutUtils.beginTransition(this);
    }

    @Override
    public final void showReport(FeedbackItem item, FeedbackAction action) {
        // report is 1 only for REPORT. Every other action, HIDE included, takes the hide label and
        // the hide icon.
        int report;
        if (action == FeedbackAction.REPORT) {
            report = 1;
        } else {
            report = 0;
        }
        FeedbackDetailView detailView;
        // Passing a title lets the detail view build its back-arrow header, as long as the label
        // is non-empty. flowCallback becomes the detail view's listener for back and reason
        // clicks.
        detailView = new FeedbackDetailView(getContext(), item, flowCallback,
                report != 0 ? AdReportStrings.getReportAdLabel(getContext())
                : AdReportStrings.getHideAdLabel(getContext()),
                report != 0 ? IconType.REPORT_AD : IconType.HIDE_AD);
        // A clickable panel consumes taps on itself, so those taps do not fall through to the
        // click listener on d behind it.
        detailView.setClickable(true);
        LayoutUtils.setBackgroundColor(detailView, -1);
        int padding = c;
        detailView.setPadding(padding * 2, padding, padding * 2, padding);
        f();
        d.removeAllViews();
        d.addView(detailView, b(false));
    }

    @Override
    public final void showResult(FeedbackItem item, FeedbackAction action) {
        // NONE returns at once: no card is built and the current panel stays in place.
        if (action == FeedbackAction.NONE) {
            return;
        }
        int report;
        if (action == FeedbackAction.REPORT) {
            report = 1;
        } else {
            report = 0;
        }
        // The title, icon and icon colour follow the same report flag as showReport, and the
        // action text is the chosen item's title. setShowSettings receives the inherited attached
        // field.
        ReportCardView resultView = new ReportCardBuilder(getContext()).setListener(flowCallback)
                .setTitle(report != 0 ? AdReportStrings.getReportedTitle(getContext())
                : AdReportStrings.getHiddenTitle(getContext())).setSubtitle(AdReportStrings.getResultSubtitle(getContext()))
                .setActionText(item.getTitle())
                .setIcon(report != 0 ? IconType.REPORT_AD : IconType.HIDE_AD)
                .setIconColor(report != 0 ? -552389 : -13272859).setShowSettings(attached).build();
        LayoutUtils.setBackgroundColor(resultView, -1);
        // Uses the plain one-argument transition even on API 21 and up, rather than the set built
        // by f().
        LayoutUtils.beginTransition(this);
        d.removeAllViews();
        // b(true): unlike the other panels, the result card fills the container's full height.
        d.addView(resultView, b(true));
    }

    @Override
    protected final void hideFlow() {
        LayoutUtils.beginParentTransition(this);
        // Clears the panel before detaching this whole view from its parent, ending the flow.
        d.removeAllViews();
        LayoutUtils.removeFromParent(this);
    }

    @Override
    public final void showOptions() {
        // The hide and report reason trees are fetched here only to test whether they have
        // children; the row click listeners do not receive them.
        FeedbackItem hideItem = AdReportStrings.getHideReasons(getContext());
        FeedbackRowView hideRow = new FeedbackRowView(getContext());
        hideRow.bind(IconType.HIDE_AD, AdReportStrings.getHideAdLabel(getContext()),
                AdReportStrings.getHideAdSubtitle(getContext()));
        hideRow.setOnClickListener(new m(this));
        FeedbackItem reportItem = AdReportStrings.getReportReasons(getContext());
        FeedbackRowView reportRow = new FeedbackRowView(getContext());
        reportRow.bind(IconType.REPORT_AD, AdReportStrings.getReportAdLabel(getContext()),
                AdReportStrings.getReportAdSubtitle(getContext()));
        reportRow.setOnClickListener(new n(this));
        FeedbackRowView adChoicesRow = new FeedbackRowView(getContext());
        // An empty subtitle makes FeedbackRowView use its taller 14.5 dp padding instead of adding
        // a second text line.
        adChoicesRow.bind(IconType.AD_CHOICES_ICON, AdReportStrings.getAdChoicesLabel(getContext()), "");
        adChoicesRow.setOnClickListener(new o(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        LinearLayout layout = new LinearLayout(getContext());
        // Clickable for the same reason as the detail panel: taps on the sheet stay on it instead
        // of reaching d's listener.
        layout.setClickable(true);
        layout.setOrientation(1);
        int padding = c;
        layout.setPadding(padding * 2, padding, padding * 2, padding);
        LayoutUtils.setBackgroundColor(layout, -1);
        // Hide and report rows are only shown when they have options to choose from.
        if (!hideItem.getChildren().isEmpty()) {
            layout.addView(hideRow, params);
        }
        if (!reportItem.getChildren().isEmpty()) {
            layout.addView(reportRow, params);
        }
        // The ad choices row is always added, so the sheet shows at least one row even when both
        // reason lists are empty.
        layout.addView(adChoicesRow, params);
        f();
        d.removeAllViews();
        d.addView(layout, b(false));
    }

    @Override
    protected final boolean hasOptions() {
        return false;
    }
}
