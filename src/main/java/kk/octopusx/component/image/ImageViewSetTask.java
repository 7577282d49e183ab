/*
 * Main-thread step for a cache hit found by ImageLoader.display, which sets the given bitmap on
 * the given image view.
 */
package kk.octopusx.component.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageViewSetTask implements Runnable {

    final ImageLoader owner;
    final ImageView imageView;
    final Bitmap bitmap;

    ImageViewSetTask(final ImageLoader imageLoader, final ImageView imageView, final Bitmap bitmap) {
        this.owner = imageLoader;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        imageView.setImageBitmap(bitmap);
    }
}
