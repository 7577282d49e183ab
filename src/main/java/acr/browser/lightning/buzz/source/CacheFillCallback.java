/*
 * Receives the stored-cache result for CachedArticleSource. On success it fills the in-memory map
 * under the page key and forwards the list; on error it asks the network source for the same
 * category and page, handing that outcome to CacheFallbackCallback.
 */
package acr.browser.lightning.buzz.source;

import acr.browser.lightning.buzz.bean.Buzz;

import java.util.LinkedHashMap;
import java.util.List;

final class CacheFillCallback implements ResultCallback {

    final CachedArticleSource outer;
    final String key, category;
    final ResultCallback callback;
    final int page;

    CacheFillCallback(CachedArticleSource outer, String key, ResultCallback callback, String category, int page) {
        this.outer = outer;
        this.key = key;
        this.callback = callback;
        this.category = category;
        this.page = page;
    }

    @Override
    public final void onError() {
        outer.networkSource.load(category, page, new CacheFallbackCallback(this));
    }

    @Override
    public final void onSuccess(List<Buzz> articles) {
        // The map is created lazily here and in CacheFallbackCallback, since CachedArticleSource
        // leaves it null.
        if (outer.cache == null) {
            outer.cache = new LinkedHashMap<>();
        }
        outer.cache.put(key, articles);
        callback.onSuccess(articles);
    }
}
