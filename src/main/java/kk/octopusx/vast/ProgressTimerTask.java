/*
 * Timer task scheduled by VastVideoActivity.startTimer; it counts seconds on the timer thread and
 * calls the presenter's quartile tracking.
 */
package kk.octopusx.vast;

import java.util.TimerTask;

// Ticks once per second and reports the playback quartiles reached.
final class ProgressTimerTask extends TimerTask {
    final VastVideoActivity activity;

    ProgressTimerTask(VastVideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public final void run() {
        activity.elapsedSeconds += 1;
        // Past the duration, stopTimer cancels the timer and resets the count to zero.
        if (activity.elapsedSeconds > activity.durationSeconds) {
            activity.stopTimer();
            return;
        }

        // Each tick reports only the highest quartile reached; for a 20-second video, seconds 5-9
        // give the first quartile, 10-14 the midpoint and 15-20 the third.
        if (activity.elapsedSeconds >= activity.durationSeconds * 3 / 4) {
            activity.presenter.trackThirdQuartile();
        } else if (activity.elapsedSeconds >= activity.durationSeconds / 2) {
            activity.presenter.trackMidpoint();
        } else if (activity.elapsedSeconds >= activity.durationSeconds / 4) {
            activity.presenter.trackFirstQuartile();
        }
    }
}
