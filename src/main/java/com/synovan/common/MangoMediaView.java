/*
 * A FrameLayout that shows either a Google MediaView or a plain ImageView, both created once in
 * init and swapped on demand. MangoNativeAdView picks the MediaView for AdMob ads and the
 * ImageView for octopus ads.
 */
package com.synovan.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.MediaView;

public class MangoMediaView extends FrameLayout {

  private MediaView mediaView;
  private ImageView imageView;
  /**
   * Records which child is attached. The two marker values let each show method return early
   * instead of removing and re-adding a child that is already in place.
   */
  private volatile int displayType;

  public MangoMediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public MangoMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    mediaView = new MediaView(this.getContext());
    imageView = new ImageView(this.getContext());
  }

  public final void showMediaView() {
    if (displayType == 1001) {
      return;
    }
    removeAllViews();
    addView(mediaView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    displayType = 1001;
  }

  public final void showImageView() {
    if (displayType == 1002) {
      return;
    }
    removeAllViews();
    addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    displayType = 1002;
  }

  public final ImageView getImageView() {
    return imageView;
  }

  public final MediaView getMediaView() {
    return mediaView;
  }
}
