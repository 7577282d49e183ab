/*
 * A touch on the video opens the end card's click URL once it is shown, or else the video's click
 * URL after preparation and the count-down, and tracks a click. Exceptions are swallowed, and
 * returning false leaves the event unconsumed.
 */
package kk.octopusx.vast;

import android.view.MotionEvent;
import android.view.View;

final class TouchListener implements View.OnTouchListener {
    final VastVideoActivity activity;

    TouchListener(VastVideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        try {
            if (activity.ended) {
                activity.openUrl(activity.presenter.getEndCard().getClickUrl());
                activity.presenter.trackClick();
            } else if (activity.prepared && activity.closeButton.isFinished()) {
                activity.openUrl(activity.presenter.getClickUrl());
                activity.presenter.trackClick();
            }
        } catch (Exception e) {
        }

        return false;
    }
}
