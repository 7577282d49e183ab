/*
 * Holds the state shared by every report-flow view: a tracker of recorded steps, the current
 * action, the current reason item and a step count. It also holds the callback object that moves
 * between screens. Subclasses draw the screens through the abstract show and hide methods, and
 * ReportFlowCallback drives them by editing this state. reset() must run before any callback,
 * because it creates the tracker the other methods use.
 */
package com.facebook.ads.internal.view.adreport;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.events.AdContent;
import com.facebook.ads.internal.feedback.FeedbackAction;
import com.facebook.ads.internal.feedback.FeedbackItem;
import com.facebook.ads.internal.feedback.ReportStateTracker;
import com.facebook.ads.internal.view.AdBroadcaster;
import com.facebook.ads.internal.view.AdViewListener;

public abstract class ReportFlowBase extends FrameLayout {
    private final AdContent adInfo;
    final String placementId;
    final AdBroadcaster broadcaster;
    final AdViewListener visibilityListener;
    ReportCompleteListener listener;
    protected boolean attached;
    ReportStateTracker reportState;
    /**
     * Raised by one on each forward step and lowered by one on each back step. It is passed to the
     * tracker with every recorded step.
     */
    int reportCount = 0;
    FeedbackAction currentAction = FeedbackAction.NONE;
    FeedbackItem currentData = null;
    public final FeedbackListener flowCallback = new ReportFlowCallback(this);

    public ReportFlowBase(Context context, AdContent adContent, String str) {
        // Leaves visibilityListener and broadcaster null, so every callback that checks them skips
        // them.
        this(context, adContent, str, null, null);
    }

    public ReportFlowBase(Context context, AdContent adContent, String str, AdViewListener adViewListener, AdBroadcaster adBroadcaster) {
        super(context);
        this.adInfo = adContent;
        this.visibilityListener = adViewListener;
        this.broadcaster = adBroadcaster;
        this.placementId = str;
    }

    protected abstract void hideFlow();

    protected abstract boolean hasOptions();

    protected abstract void showOptions();

    protected abstract void showReport(FeedbackItem feedbackItem, FeedbackAction feedbackAction);

    protected abstract void showResult(FeedbackItem feedbackItem, FeedbackAction feedbackAction);

    void sendPendingReport() {
        if (this.reportState.hasReport()) {
            this.adInfo.logAdReport(this.placementId, this.reportState.getReport());
            this.reportState.clearReport();
        }
    }

    public final void setAttached(boolean attached) {
        this.attached = attached;
    }

    final void resetState() {
        // Clearing currentData is what makes a later onBack close the flow instead of stepping
        // back through reasons.
        this.currentData = null;
        this.reportState.reset();
        showOptions();
    }

    public final void reset() {
        // A fresh tracker is created before resetState, which calls reset on it. On the first run
        // it would otherwise hit a null tracker.
        this.reportState = new ReportStateTracker();

        if (this.visibilityListener != null) {
            this.visibilityListener.onReportFlowStarted(true);
        }

        resetState();

        if (this.listener != null) {
            this.listener.onReportStarted();
        }
    }

    public final void setListener(ReportCompleteListener reportCompleteListener) {
        this.listener = reportCompleteListener;
    }

    public final void sendReport() {
        sendPendingReport();
    }
}
