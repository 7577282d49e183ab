/*
 * Entry point for showing remote images. On a cache hit it sets the bitmap through the main-thread
 * handler. On a miss it hands an ImageLoadTask to a lazily built pool. The helper tasks in this
 * package reach the main handler through this class.
 */
package kk.octopusx.component.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ImageLoader {

	private static ImageLoader instance;
	private Handler mainHandler;
	private ScheduledExecutorService executor;

	private Context context;

	/**
	 * The shared instance is created lazily on first use, with no locking.
	 */
	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * The handler is bound to the main looper, so posted runnables may touch views.
	 */
	final Handler getMainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}

	public final void init(Context context) {
		this.context = context;
	}

	/**
	 * Even a cache hit is posted instead of being set directly, so calls from any thread end up on
	 * the main thread.
	 */
	public final void display(ImageView imageView, String imageUrl) {
		Bitmap bitmap = BitmapCache.getInstance().get(imageUrl);
		if (bitmap != null) {
			getMainHandler().post(new ImageViewSetTask(this, imageView, bitmap));
		} else {
			// The pool of 10 threads is created on the first cache miss and reused after that.
			if (executor == null) {
				executor = Executors.newScheduledThreadPool(10);
			}
			executor.submit(new ImageLoadTask(this, imageUrl, imageView));
		}
	}
}
