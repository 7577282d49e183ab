/*
 * Starts the ad once the media is prepared. startPending is cleared after the first call, so later
 * prepare callbacks do not restart playback or the timer.
 */
package kk.octopusx.vast;

import android.media.MediaPlayer;

final class PreparedListener implements MediaPlayer.OnPreparedListener {
    final VastVideoActivity activity;

    PreparedListener(VastVideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        if (activity.startPending) {
            activity.getHandler().post(new ShowVideoTask(this));
            activity.startPending = false;
        }
    }
}
