/*
 * Main-thread step that shows a downloaded bitmap in the image view of the load task behind the
 * given callback.
 */
package kk.octopusx.component.image;

import android.graphics.Bitmap;

final class BitmapDeliverTask implements Runnable {

	final ImageLoadCallback owner;
	final Bitmap bitmap;

	BitmapDeliverTask(final ImageLoadCallback imageLoadCallback, final Bitmap bitmap) {
		this.owner = imageLoadCallback;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		// The callback's owner is the load task, whose image view receives the bitmap.
		owner.owner.imageView.setImageBitmap(bitmap);
	}
}
