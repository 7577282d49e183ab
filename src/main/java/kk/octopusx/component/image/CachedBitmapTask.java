/*
 * Main-thread step that puts a bitmap, found in the cache by a pool thread, into that load task's
 * image view.
 */
package kk.octopusx.component.image;

import android.graphics.Bitmap;

final class CachedBitmapTask implements Runnable {

    final ImageLoadTask owner;
    final Bitmap bitmap;

    CachedBitmapTask(final ImageLoadTask imageLoadTask, final Bitmap bitmap) {
        this.owner = imageLoadTask;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
    	owner.imageView.setImageBitmap(bitmap);
    }
}
