/*
 * A click does nothing until the count-down has finished. The activity then closes if the end card
 * is already showing or there is none; otherwise the end card is shown first.
 */
package kk.octopusx.vast;

import android.view.View;

final class CloseButtonClickListener implements View.OnClickListener {
    final VastVideoActivity activity;

    CloseButtonClickListener(VastVideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.closeButton.isFinished()) {
            if (activity.ended || !activity.presenter.hasEndCard()) {
                activity.finish();
            } else {
                activity.getHandler().post(new ShowEndCardTask(activity));
            }
        }
    }
}
