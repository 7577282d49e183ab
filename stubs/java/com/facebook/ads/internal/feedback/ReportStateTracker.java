package com.facebook.ads.internal.feedback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's report state: records the steps of a report flow; a report is ready
 * once a reason is chosen to the end or a link is opened, and reads as the steps in order.
 */
public final class ReportStateTracker {

    private final List<String> steps = new ArrayList<>();
    private boolean ready;

    public boolean hasReport() {
        return ready;
    }

    public String getReport() {
        return String.join(", ", steps);
    }

    public void clearReport() {
        steps.clear();
        ready = false;
    }

    /** A new flow starts with nothing recorded. */
    public void reset() {
        clearReport();
    }

    public void trackStep(FeedbackAction action, int depth) {
        steps.add(action + " step " + depth);
    }

    public void trackSelection(String key) {
        steps.add("chose " + key);
    }

    public void trackCompletion(FeedbackAction action) {
        steps.add(action + " done");
        ready = true;
    }

    public void trackLandingPageClick() {
        steps.add("opened ad preferences");
        ready = true;
    }

    public void trackAdChoicesClick() {
        steps.add("opened AdChoices");
        ready = true;
    }
}
