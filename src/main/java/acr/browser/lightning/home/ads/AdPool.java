/*
 * Process-wide store of cached native ads, with one queue per placement key. poll locks the pool
 * instance, so calls from several threads take ads one at a time.
 */
package acr.browser.lightning.home.ads;

import android.support.v4.util.ArraySet;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public final class AdPool {

    private static final AdPool instance = new AdPool();

    public static AdPool getInstance() { return instance; }

    private final Map queues = new HashMap();
    private final Set pending = new ArraySet();

    /**
     * Returns null for an unknown placement or an empty queue. For example, with two expired ads
     * ahead of one valid ad, the first two are removed for good and the third is returned.
     */
    public final CachedAd poll(final String placement) {
        synchronized (this) {
            Queue queue = (Queue) queues.get(placement);
            if (queue == null || queue.isEmpty()) return null;

            // drop expired ads until a valid one is found
            while (!queue.isEmpty()) {
                CachedAd ad = (CachedAd) queue.remove();
                if (ad.isValid()) return ad;
            }
            return null;
        }
    }

}
