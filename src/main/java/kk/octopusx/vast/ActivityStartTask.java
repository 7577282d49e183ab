/*
 * Builds the video ad's layout once VastVideoActivity's start delay has passed. It adds a centered
 * VideoView that keeps the media file's aspect ratio, a hidden count-down close button in the
 * top-right corner, a centered progress bar, and a hidden tip view pinned to the video's top-left.
 * It wires the prepare, completion, touch and count-down listeners that drive the rest of the
 * flow, then starts the presenter and sets the layout as content.
 */
package kk.octopusx.vast;

import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import kk.octopusx.component.BlackTipView;
import kk.octopusx.component.CountDownCloseView;

final class ActivityStartTask implements Runnable {

    final VastVideoActivity activity;

    ActivityStartTask(VastVideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public final void run() {
        activity.rootLayout = new RelativeLayout(activity);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // The presenter picks a media file for the screen size in pixels.
        activity.videoInfo = activity.presenter.selectVideo(width, height);
        activity.videoView = new VideoView(activity);
        // The tip view's layout rules align to this fixed id.
        activity.videoView.setId(88888);
        metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // When width is at least height, the height fills the screen and the width follows the
        // video's ratio; for example, 1280x720 on 1920x1080 gives 1280*1080/720 = 1920.
        if (width >= height) {
            width = activity.videoInfo.getWidth() * height / activity.videoInfo.getHeight();
        }
        activity.videoWidth = width;
        metrics = Resources.getSystem().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        // In portrait the width fills the screen and the height follows the ratio; for example,
        // 1280x720 on 1080x1920 gives 720*1080/1280 = 607 after integer division.
        if (width < height) {
            height = activity.videoInfo.getHeight() * width / activity.videoInfo.getWidth();
        }
        activity.videoHeight = height;
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(activity.videoWidth, activity.videoHeight);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.rootLayout.addView(activity.videoView, videoParams);
        activity.videoView.requestFocus();
        activity.videoView.setOnCompletionListener(new CompletionListener(activity));
        activity.videoView.setOnPreparedListener(new PreparedListener(activity));
        activity.videoView.setOnTouchListener(new TouchListener(activity));
        activity.videoView.setVideoURI(Uri.parse(activity.videoInfo.getUrl()));
        activity.closeButton = new CountDownCloseView(activity);
        activity.closeButton.init();
        activity.closeButton.setCountDownListener(new CountDownListener(activity));
        int closeSize = VastVideoActivity.dpToPx(30);
        int closeMargin = VastVideoActivity.dpToPx(8);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.rightMargin = closeMargin;
        closeParams.topMargin = closeMargin;
        // Stays hidden until ShowVideoTask shows it and starts the count-down.
        activity.closeButton.setVisibility(View.GONE);
        activity.closeButton.setOnClickListener(new CloseButtonClickListener(activity));
        activity.rootLayout.addView(activity.closeButton, closeParams);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(VastVideoActivity.dpToPx(40), VastVideoActivity.dpToPx(40));
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        activity.progressBar = new ProgressBar(activity);
        activity.rootLayout.addView(activity.progressBar, progressParams);
        RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(VastVideoActivity.dpToPx(100), VastVideoActivity.dpToPx(20));
        tipParams.addRule(RelativeLayout.ALIGN_TOP, 88888);
        tipParams.addRule(RelativeLayout.ALIGN_LEFT, 88888);
        activity.tipView = new BlackTipView(activity);
        // Stays hidden until the count-down ends and ShowTipTask shows it.
        activity.tipView.setVisibility(View.GONE);
        activity.rootLayout.addView(activity.tipView, tipParams);
        activity.presenter.start();
        activity.setContentView(activity.rootLayout);
    }
}
