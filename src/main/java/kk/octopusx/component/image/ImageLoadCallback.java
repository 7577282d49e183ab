/*
 * Receives the result of a bitmap download, stores the bitmap in the shared cache under the task's
 * URL, then posts it to the main thread.
 */
package kk.octopusx.component.image;

import android.graphics.Bitmap;

import kk.octopusx.component.net.HttpCallback;

final class ImageLoadCallback implements HttpCallback {

	final ImageLoadTask owner;

	ImageLoadCallback(final ImageLoadTask task) {
		this.owner = task;
	}

	@Override
	public final void onSuccess(Object response) {
		Bitmap bitmap = (Bitmap) response;
		BitmapCache.getInstance().put(owner.url, bitmap);
		// The cache put comes first, so a later display call for the same URL is served without
		// another download.
		owner.owner.getMainHandler().post(new BitmapDeliverTask(this, bitmap));
	}

	/**
	 * A failed download leaves the image view unchanged.
	 */
	@Override
	public final void onError(int errorCode, String errorMsg) {
	}
}
