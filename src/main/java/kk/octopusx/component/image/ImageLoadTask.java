/*
 * Runs on the loader's pool and looks up the URL in the shared cache. On a hit it posts the bitmap
 * to the main thread. On a miss it starts an asynchronous download, and the download's callback
 * finishes the work.
 */
package kk.octopusx.component.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kk.octopusx.component.net.HttpRequester;

final class ImageLoadTask implements Runnable {

    final ImageLoader owner;
    final String url;
    final ImageView imageView;

    ImageLoadTask(final ImageLoader imageLoader, final String url, final ImageView imageView) {
        this.owner = imageLoader;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        // The cache is checked again here because another task may have stored this URL after
        // display found it missing.
        Bitmap bitmap = BitmapCache.getInstance().get(url);
        if (bitmap != null) {
            this.owner.getMainHandler().post(new CachedBitmapTask(this, bitmap));
        } else {
            HttpRequester.getInstance().downloadBitmapAsync(url, new ImageLoadCallback(this));
        }
    }
}
