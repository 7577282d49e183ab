/*
 * When the close button's count-down ends, posts ShowTipTask so the tip view appears.
 */
package kk.octopusx.vast;

import kk.octopusx.component.CountDownFinishListener;

final class CountDownListener implements CountDownFinishListener {
    final VastVideoActivity activity;

    CountDownListener(VastVideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public final void onCountDownFinished() {
        activity.getHandler().post(new ShowTipTask(this));
    }
}
