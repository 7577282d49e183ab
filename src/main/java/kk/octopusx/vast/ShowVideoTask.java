/*
 * Runs once the video is prepared. It shows the close button and starts its count-down, marks the
 * activity prepared so clicks can open the click URL, starts playback and the quartile timer,
 * reports the start, and hides the spinner.
 */
package kk.octopusx.vast;

import android.view.View;

final class ShowVideoTask implements Runnable {
    final PreparedListener listener;

    ShowVideoTask(PreparedListener preparedListener) {
        listener = preparedListener;
    }

    @Override
    public final void run() {
        listener.activity.closeButton.setVisibility(View.VISIBLE);
        listener.activity.closeButton.start();
        listener.activity.prepared = true;
        listener.activity.videoView.start();
        listener.activity.startTimer();
        listener.activity.presenter.trackStart();
        listener.activity.progressBar.setVisibility(View.GONE);
    }
}
