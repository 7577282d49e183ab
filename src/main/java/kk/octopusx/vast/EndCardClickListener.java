/*
 * Once the end card is showing, a click opens its click URL and tracks a click. Before that, the
 * video's click URL is opened only after preparation and the count-down, the same rule
 * TouchListener applies.
 */
package kk.octopusx.vast;

import android.view.View;

final class EndCardClickListener implements View.OnClickListener {
    private final VastVideoActivity activity;

    EndCardClickListener(VastVideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.ended) {
            activity.openUrl(activity.presenter.getEndCard().getClickUrl());
            activity.presenter.trackClick();
        } else if (activity.prepared && activity.closeButton.isFinished()) {
            activity.openUrl(activity.presenter.getClickUrl());
            activity.presenter.trackClick();
        }
    }
}
