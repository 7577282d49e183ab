/*
 * Memory cache for icon bitmaps with a budget of 1024 * 1024 bytes. Each entry is weighed by its
 * bitmap's byte count, so least recently used icons are evicted once their total passes that
 * budget.
 */
package acr.browser.lightning.icon;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.LruCache;

final class IconCache extends LruCache {
    final IconFactory factory;

    IconCache(IconFactory factory) {
        super(1024 * 1024);
        this.factory = factory;
    }

    @Override
    protected final int sizeOf(@NonNull Object key, @NonNull Object value) {
        // For example, a 48x48 ARGB_8888 bitmap weighs 48 * 48 * 4 = 9216 bytes, so about 113 of
        // them fit. Values must be Bitmaps or this cast throws.
        return ((Bitmap) value).getByteCount();
    }
}
