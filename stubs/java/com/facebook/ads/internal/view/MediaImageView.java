package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the ad SDK's image view inside a media view.
 */
public class MediaImageView extends ImageView {

    public MediaImageView(Context context) {
        super(context);
    }
}
