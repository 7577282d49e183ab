/*
 * Holds a short list of native ads for one placement, shared through a static map keyed by
 * placement. fill tops the buffer up to two unconsumed ads, first from AdPool and then through a
 * network load whose listener appends the results and clears the loading flag. next hands ads out
 * in order by advancing a counter. Ads stay in the list, so consumed works as an index into it.
 */
package acr.browser.lightning.home.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BufferedAds implements AdBuffer {

    /**
     * Target number of ads that are available but not yet handed out.
     */
    private final int capacity = 2;
    private final String placement;
    private final String adUnitId;
    List ads = new ArrayList();
    private int consumed = 0;
    boolean loading;

    private static Map buffers = new HashMap();

    /**
     * Creates the buffer on first request for a placement, and returns the same instance on every
     * later call with that key.
     */
    public static BufferedAds get(final String placement) {
        BufferedAds buffer = (BufferedAds) buffers.get(placement);
        if (buffer == null) {
            buffer = new BufferedAds(placement);
            buffers.put(placement, buffer);
        }
        return buffer;
    }

    private BufferedAds(final String placement) {
        this.placement = placement;
        this.adUnitId = AdUnitIds.getAdUnitId(placement);
    }

    public final void fill(final Context context) {
        // This flag stops overlapping fills; the fill listener clears it, or the end of this method
        // when no loader is started.
        if (loading) return;
        loading = true;

        // Example: 3 ads with 2 consumed gives available 1 and needed 1. One hit from the pool
        // makes pulled 1, so no load starts. If available exceeds two, needed is negative, the
        // loop is skipped and the flag is cleared.
        int available = ads.size() - consumed;
        int needed = capacity - available;
        int pulled = 0;
        for (int i = 0; i < needed; i++) {
            CachedAd ad = AdPool.getInstance().poll(placement);
            if (ad != null) {
                ads.add(ad);
                pulled++;
            }
        }

        // request from the network only what the pool could not supply
        if (needed - pulled > 0) {
            // The loader's tag receives this buffer's placement key and its placement receives the
            // ad unit ID, following the constructor's parameter order.
            new AdLoader(context, placement, needed, adUnitId, new BufferFillListener(this)).load();
        } else {
            loading = false;
        }
    }

    public final boolean isLoading() { return loading; }

    public final boolean isReady() { return (ads.size() - consumed) >= capacity; }

    public final CachedAd next() {
        // Returns null once every stored ad has been handed out.
        if (ads.size() <= consumed) return null;
        CachedAd ad = (CachedAd) ads.get(consumed);
        consumed++;
        return ad;
    }

}
