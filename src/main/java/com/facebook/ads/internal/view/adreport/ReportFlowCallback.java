/*
 * Moves a report flow between its screens in response to taps. It keeps the owning view's
 * currentAction, currentData and reportCount matched to what is shown, and records each move on
 * the view's tracker. Choosing hide or report opens the matching reason tree. Choosing a reason
 * either descends into its children or, for a reason with no children, shows the result. Leaving
 * the flow hides the view, notifies the listeners and sends the pending report unless the flow
 * finished normally.
 */
package com.facebook.ads.internal.view.adreport;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.ads.internal.feedback.AdReportStrings;
import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.feedback.FeedbackItem;
import com.facebook.ads.internal.util.links.ExternalUrlOpener;

final class ReportFlowCallback implements FeedbackListener {

    final ReportFlowBase view;

    ReportFlowCallback(ReportFlowBase reportFlowBase) {
        this.view = reportFlowBase;
    }

    @Override
    public final void onBack() {
        // currentData is null on the options screen, so back from there closes the flow as not
        // finished, which also sends any pending report.
        if (this.view.currentData == null) {
            onFlowFinished(false);
        } else {
            ReportFlowBase reportFlowBase = this.view;
            reportFlowBase.reportCount--;

            // For example, back from a second-level reason list moves to its parent list and
            // lowers reportCount from 2 to 1. Back from a list with no parent returns to the
            // options.
            if (this.view.currentData.getParent() == null) {
                this.view.resetState();
            } else {
                reportFlowBase = this.view;
                FeedbackItem feedbackItem = reportFlowBase.currentData;
                feedbackItem = feedbackItem.getParent();
                reportFlowBase.currentData = feedbackItem;
                reportFlowBase.reportState.trackStep(reportFlowBase.currentAction, reportFlowBase.reportCount);
                reportFlowBase.showReport(feedbackItem, reportFlowBase.currentAction);
            }
        }
    }

    @Override
    public final void onActionSelected(FeedbackAction feedbackAction) {
        ReportFlowBase reportFlowBase = this.view;
        reportFlowBase.reportCount++;
        reportFlowBase.currentAction = feedbackAction;
        reportFlowBase = this.view;
        FeedbackItem feedbackItem = reportFlowBase.currentAction == FeedbackAction.HIDE ? AdReportStrings.getHideReasons(reportFlowBase.getContext()) : AdReportStrings.getReportReasons(reportFlowBase.getContext());
        reportFlowBase.currentData = feedbackItem;
        reportFlowBase.reportState.trackStep(reportFlowBase.currentAction, reportFlowBase.reportCount);
        reportFlowBase.showReport(feedbackItem, reportFlowBase.currentAction);
    }

    @Override
    public final void onDataLoaded(FeedbackItem feedbackItem) {
        ReportFlowBase reportFlowBase = this.view;
        reportFlowBase.reportCount++;
        reportFlowBase.reportState.trackSelection(feedbackItem.getKey());

        // A reason with no children is a final choice. The result card is shown, the report is
        // sent at once when the view has options, and the listener learns which item and action
        // were submitted.
        if (feedbackItem.getChildren().isEmpty()) {
            reportFlowBase = this.view;
            reportFlowBase.reportState.trackCompletion(reportFlowBase.currentAction);
            reportFlowBase.showResult(feedbackItem, reportFlowBase.currentAction);

            if (reportFlowBase.hasOptions()) {
                reportFlowBase.sendPendingReport();
            }

            if (this.view.listener != null) {
                this.view.listener.onReportSubmitted(feedbackItem, reportFlowBase.currentAction);
            }

        } else {
            // Otherwise the chosen reason becomes the current item and its children are shown as
            // the next list.
            reportFlowBase = this.view;
            reportFlowBase.currentData = feedbackItem;
            reportFlowBase.reportState.trackStep(reportFlowBase.currentAction, reportFlowBase.reportCount);
            reportFlowBase.showReport(feedbackItem, reportFlowBase.currentAction);
        }

    }

    @Override
    public final void onFinishRequested() {
        if (this.view.broadcaster != null) {
            this.view.broadcaster.sendBroadcast("com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW");
        }

    }

    @Override
    public final void onFlowFinished(boolean finished) {
        this.view.hideFlow();

        if (this.view.visibilityListener != null) {
            this.view.visibilityListener.onReportFlowEnded(true);
        }

        if (this.view.listener != null) {
            this.view.listener.onFlowFinished(finished);
        }

        // A flow closed as not finished sends whatever steps were recorded up to that point.
        if (!finished) {
            this.view.sendPendingReport();
        }

    }

    @Override
    public final void onOpenLandingPage() {
        // TextUtils.isEmpty also covers null, so a missing URL skips opening, but the click is
        // still recorded.
        if (!TextUtils.isEmpty(AdReportStrings.getLandingPageUrl(this.view.getContext()))) {
            ExternalUrlOpener.open(this.view.getContext(), Uri.parse(AdReportStrings.getLandingPageUrl(this.view.getContext())), this.view.placementId);
        }

        this.view.reportState.trackLandingPageClick();
    }

    @Override
    public final void onOpenSecondaryLink() {
        // Opening AdChoices leaves the flow. The view is hidden and the visibility listener told
        // the flow ended before the link opens, and the pending report is sent after the click is
        // recorded.
        this.view.hideFlow();

        if (this.view.visibilityListener != null) {
            this.view.visibilityListener.onReportFlowEnded(true);
        }

        if (!TextUtils.isEmpty(AdReportStrings.getAdChoicesUrl(this.view.getContext()))) {
            ExternalUrlOpener.open(this.view.getContext(), Uri.parse(AdReportStrings.getAdChoicesUrl(this.view.getContext())), this.view.placementId);
        }

        this.view.reportState.trackAdChoicesClick();
        this.view.sendPendingReport();
    }
}
