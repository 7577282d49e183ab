/*
 * Replaces the video with the end card. Playback stops, and the video, tip and progress views are
 * removed. For a JPEG end card, an image view sized to its aspect ratio is added, the close button
 * is raised above it, and ended is set. Any other MIME type finishes the activity.
 */
package kk.octopusx.vast;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kk.octopusx.component.image.ImageLoader;

final class ShowEndCardTask implements Runnable {
    final VastVideoActivity activity;

    ShowEndCardTask(VastVideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public final void run() {
        activity.videoView.stopPlayback();
        activity.rootLayout.removeView(activity.videoView);
        // Nulling the video view means onDestroy skips stopping it again.
        activity.videoView = null;
        activity.rootLayout.removeView(activity.tipView);
        activity.rootLayout.removeView(activity.progressBar);
        EndCard endCard = activity.presenter.getEndCard();
        View endCardView;
        if (endCard.getMimeType().equals("image/jpeg")) {
            ImageView imageView = new ImageView(activity);
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // Uses the same sizing rule as the video; for example, a 600x500 card on a 1080x1920
            // screen becomes 1080 x 900.
            if (width >= height) {
                width = endCard.getWidth() * height / endCard.getHeight();
            }

            activity.imageWidth = width;
            metrics = Resources.getSystem().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
            if (width < height) {
                height = endCard.getHeight() * width / endCard.getWidth();
            }

            activity.imageHeight = height;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(activity.imageWidth, activity.imageHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(params);
            ImageLoader.getInstance().display(imageView, endCard.getImageUrl());
            imageView.setOnClickListener(new EndCardClickListener(activity));
            endCardView = imageView;
        } else {
            endCardView = null;
        }

        if (endCardView != null) {
            activity.rootLayout.addView(endCardView);
            // The image was added after the close button, so the button is raised to stay
            // clickable above it.
            activity.closeButton.bringToFront();
            activity.ended = true;
        } else {
            activity.finish();
        }
    }
}
