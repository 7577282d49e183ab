/*
 * Posts a CompletionTask on completion so that the handling runs on the main thread.
 */
package kk.octopusx.vast;

import android.media.MediaPlayer;

final class CompletionListener implements MediaPlayer.OnCompletionListener {
    final VastVideoActivity activity;

    CompletionListener(VastVideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        activity.getHandler().post(new CompletionTask(this));
    }
}
