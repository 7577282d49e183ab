/*
 * Checks that ImageFlipAnimation turns an ImageView about its Y axis and replaces its image
 * exactly once, only after the half-way point.
 */
package acr.browser.lightning.animation;

import static org.junit.Assert.assertEquals;

import android.view.animation.Transformation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageFlipAnimationTest {

    /** Counts the image changes. */
    static final class CountingImageView extends ImageView {
        /**
         * Starts at 0 and goes up by one on each setImageResource call.
         */
        int swaps;

        CountingImageView() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void setImageResource(int resId) {
            swaps++;
            super.setImageResource(resId);
        }
    }

    @Test
    public void turnsAndSwapsOnceAfterHalf() {
        CountingImageView view = new CountingImageView();
        ImageFlipAnimation flip = new ImageFlipAnimation(view, android.R.drawable.star_on);
        Transformation t = new Transformation();
        // At a quarter of the way the view is at 45°. At three quarters it is at −45°, so the
        // second half comes back from the other side.
        flip.applyTransformation(0.25f, t);
        assertEquals(45f, view.getRotationY(), 0.001f);
        assertEquals(0, view.swaps);
        // Two frames past the half-way point still give one swap, so later frames must not set the
        // image again.
        flip.applyTransformation(0.6f, t);
        flip.applyTransformation(0.75f, t);
        assertEquals(-45f, view.getRotationY(), 0.001f);
        assertEquals(1, view.swaps);
    }
}
