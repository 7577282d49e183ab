/*
 * Flips an image about its vertical axis and swaps in a new drawable halfway through, when the
 * image is edge-on.
 */
package acr.browser.lightning.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

final class ImageFlipAnimation extends Animation {

    final ImageView imageView;

    final int imageResId;

    private boolean imageSwapped;

    ImageFlipAnimation(ImageView imageView, int imageResId) {
        super();
        this.imageView = imageView;
        this.imageResId = imageResId;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // The first half turns from 0 to 90 degrees, so 0.25 gives 45; the second half runs from
        // -90 to 0, so 0.75 gives -45.
        if (interpolatedTime < 0.5f) {
            imageView.setRotationY(90.0f * 2.0f * interpolatedTime);
        } else {
            // This runs on every frame, and the flag makes the drawable swap happen only once.
            if (!imageSwapped) {
                imageSwapped = true;
                imageView.setImageResource(imageResId);
            }
            imageView.setRotationY(-90.0f + 90.0f * 2.0f * (interpolatedTime - 0.5f));
        }
    }
}
