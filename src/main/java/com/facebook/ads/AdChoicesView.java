/*
 * Builds the AdChoices widget for a native ad as a RelativeLayout that holds a single-line label.
 * When popups are enabled and the ad has an AdChoices icon, it also holds an icon image. In icon
 * mode, the label starts at zero width and the container is sized to the icon. The touch listener
 * and the animation classes then resize both views through the package-visible fields declared
 * here. Otherwise isCollapsed is set at once, so every press goes straight to the ad core's click
 * handling.
 */
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.nativead.NativeAdCore;
import com.facebook.ads.internal.nativead.NativeAdImageData;
import com.facebook.ads.internal.util.ui.LayoutUtils;
import com.facebook.ads.internal.util.ui.ViewTag;

/**
 * A view that shows the AdChoices icon and text of a native ad.
 */
@Deprecated
public final class AdChoicesView extends RelativeLayout {

   /**
    * The extra byte argument only selects the private constructor that does the work.
    */
   @Deprecated
   public AdChoicesView(Context context, NativeAdBase nativeAd, boolean enablePopup) {
      this(context, nativeAd, enablePopup, (byte) 0);
   }

   final float density;
   final NativeAdBase nativeAd;
   /**
    * Shared with the touch listener, the hide runnable and the collapse listener. While it is
    * true, a press is treated as a click rather than an expand.
    */
   boolean isCollapsed = false;
   /**
    * The label text. The listener classes measure it to work out how far to expand and collapse.
    */
   String text;
   TextView textView;

   @Deprecated
   private AdChoicesView(Context context, NativeAdBase nativeAd, boolean enablePopup, byte b) {
      super(context);
      this.nativeAd = nativeAd;
      this.density = LayoutUtils.density;
      // A null nativeAd fails here with a NullPointerException, before any view is built.
      nativeAd.getCore().onAdChoicesViewCreated();
      text = nativeAd.getAdUrl();
      // If the ad URL is null or empty, the label falls back to AdChoices.
      if (TextUtils.isEmpty(text)) {
         text = "AdChoices";
      }
      NativeAdImageData iconImage = nativeAd.getCore().getAdChoicesIcon();
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
              RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      this.setOnTouchListener(new AdChoicesTouchListener(this));
      textView = new TextView(getContext());
      addView(textView);
      RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      // Without a popup or an icon, the container and label keep wrap-content sizes and presses
      // act as clicks straight away.
      if (!enablePopup || iconImage == null) {
         isCollapsed = true;
      } else {
         ImageView iconView = new ImageView(getContext());
         addView(iconView);
         // The icon size is the image size scaled by density, so a 16x16 image at density 2 gives
         // 32x32 pixels.
         RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Math.round(iconImage.getWidth() * density), Math
                 .round(iconImage.getHeight() * density));
         params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
         params.addRule(RelativeLayout.CENTER_VERTICAL, -1);
         params.setMargins(
                 Math.round(4 * density), Math.round(2 * density),
                 Math.round(2 * density), Math.round(2 * density));
         iconView.setLayoutParams(params);
         NativeAdCore.loadImage(iconImage, iconView);
         textViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, iconView.getId());
         // A zero width hides the label until the expand animation widens it.
         textViewParams.width = 0;
         // The container is the icon's width plus 4dp and its height plus 2dp, so a 16x16 icon at
         // density 2 gives 40x36 pixels.
         layoutParams.width = Math.round((iconImage.getWidth() + 4) * density);
         layoutParams.height = Math.round((iconImage.getHeight() + 2) * density);
      }
      this.setLayoutParams(layoutParams);
      textViewParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
      textView.setLayoutParams(textViewParams);
      textView.setSingleLine();
      textView.setText(text);
      textView.setTextSize(10.0f);
      textView.setTextColor(-4341303);
      // Both the container and the label are tagged as internal AdChoices icon views.
      ViewTag.apply(this, ViewTag.INTERNAL_AD_CHOICES_ICON);
      ViewTag.apply(textView, ViewTag.INTERNAL_AD_CHOICES_ICON);
   }
}
