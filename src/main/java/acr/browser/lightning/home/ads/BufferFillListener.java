/*
 * Adds the ads from a finished load to a BufferedAds buffer, and clears its loading flag on both
 * success and failure.
 */
package acr.browser.lightning.home.ads;

import java.util.Iterator;
import java.util.List;

final class BufferFillListener implements AdFillListener {

    final BufferedAds buffer;

    BufferFillListener(BufferedAds bufferedAds) { buffer = bufferedAds; }

    @Override
    public final void onFailed() { buffer.loading = false; }

    @Override
    public final void onLoaded(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CachedAd ad = (CachedAd) it.next();
            // The loaded callback can deliver the same growing list several times, so ads already
            // in the buffer are skipped.
            if (!buffer.ads.contains(ad)) {
                buffer.ads.add(ad);
            }
        }
        buffer.loading = false;
    }
}
