package kk.octopusx.component.image;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Holds up to 20 URL-keyed bitmaps through SoftReferences, so the GC may clear them under memory
 * pressure. Its lookups and puts are synchronized, as pool threads use it.
 */
public final class BitmapCache {

	private static BitmapCache instance;
	private final int maxSize = 20;
	private Map<String, SoftReference<Bitmap>> cache = new HashMap<>();

	public BitmapCache() {
	}

	public static BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}

	private void remove(String imageUrl) {
		cache.remove(imageUrl);
	}

	public final synchronized Bitmap get(String imageUrl) {
		SoftReference<Bitmap> ref = cache.get(imageUrl);
		if (ref != null) {
			Bitmap bm = ref.get();
			// A reference cleared by the GC is pruned on lookup and treated as a miss.
			if (bm == null) {
				remove(imageUrl);
			} else {
				return bm;
			}
		}
		return null;
	}

	public final synchronized void put(String imageUrl, Bitmap bitmap) {
		// evict a random entry once the cache is full
		if (!cache.containsKey(imageUrl) && cache.size() >= maxSize && !cache.isEmpty()) {
			int size = cache.size();
			String[] urls = cache.keySet().toArray(new String[size]);
			int randomIndex = new Random().nextInt(size);
			SoftReference<Bitmap> ref = cache.get(urls[randomIndex]);
			if (ref != null) {
				Bitmap oldBitmap = ref.get();
				if (oldBitmap != null) {
					// The evicted bitmap is recycled, so any view still showing it will fail to
					// draw it.
					oldBitmap.recycle();
				}
			}
			remove(urls[randomIndex]);
		}
		SoftReference<Bitmap> ref = new SoftReference<>(bitmap);
		cache.put(imageUrl, ref);
	}
	
}
