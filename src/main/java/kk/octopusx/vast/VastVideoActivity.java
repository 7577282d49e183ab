/*
 * Full-screen portrait activity that plays a video ad from a presenter created by VastAdManager.
 * onCreate sets up the window and posts ActivityStartTask after a short delay. That task and the
 * listener and task classes in this package then move through prepare, playback, quartile
 * tracking, completion and the end card by reading and writing this activity's package-private
 * fields. UI work goes through one main-looper handler, while quartile ticks run on a Timer
 * thread.
 */
package kk.octopusx.vast;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.Timer;
import java.util.TimerTask;

import kk.octopusx.component.BlackTipView;
import kk.octopusx.component.CountDownCloseView;

public class VastVideoActivity extends Activity {
    RelativeLayout rootLayout;
    VastPresenter presenter;
    VideoView videoView;
    MediaFile videoInfo;
    BlackTipView tipView;
    ProgressBar progressBar;
    int videoWidth;
    int videoHeight;
    int imageWidth;
    int imageHeight;
    /**
     * startPending stays true until the first prepare callback starts playback, prepared allows
     * click-through once playback has begun, and ended marks the end card as showing.
     */
    boolean startPending;
    boolean prepared;
    boolean ended;
    CountDownCloseView closeButton;
    /**
     * ProgressTimerTask advances this count and stopTimer resets it; durationSeconds comes from
     * the presenter in onCreate.
     */
    int elapsedSeconds;
    int durationSeconds;
    private Timer timer;
    private TimerTask timerTask;
    private Handler handler;

    public VastVideoActivity() {
        startPending = true;
        prepared = false;
        ended = false;
        elapsedSeconds = 0;
        durationSeconds = 0;
    }

    static int dpToPx(int dp) {
        // Rounds to the nearest pixel; for example, 30 dp at density 2.75 is 82.5 + 0.5, which
        // gives 83 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }

    final void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timerTask = null;
        timer = null;
        elapsedSeconds = 0;
    }

    // Reports the quartiles while the video plays.
    final void startTimer() {
        // Cancelling any earlier timer first also resets the count, so a restart counts from zero.
        stopTimer();
        timerTask = new ProgressTimerTask(this);
        timer = new Timer();
        timer.schedule(timerTask, 1000L, 1000L);
    }

    void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        getHandler().post(new OpenLinkTask(this, url));
    }

    final Handler getHandler() {
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        return this.handler;
    }

    /**
     * Back presses are ignored, so the ad is left through the close button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = VastAdManager.getInstance().createPresenter();
        // Without a presenter there is nothing to show, so the activity finishes at once.
        if (presenter == null) {
            finish();
            return;
        }
        durationSeconds = presenter.getDuration();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        startPending = true;
        getHandler().postDelayed(new ActivityStartTask(this), 200L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopTimer();
        // Leaving the foreground stops tracking and finishes the activity, so the ad is never
        // resumed.
        finish();
    }
}
