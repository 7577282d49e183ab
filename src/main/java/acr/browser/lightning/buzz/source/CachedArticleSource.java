/*
 * Singleton article source that layers three lookups: an in-memory map keyed by category and page,
 * the stored cache in preferences, and the network. Only memory hits are answered directly; misses
 * go to CacheArticleSource with a CacheFillCallback, which falls through to the network and writes
 * successful lists back into the map shared through the package-private cache field.
 */
package acr.browser.lightning.buzz.source;

import acr.browser.lightning.buzz.bean.Buzz;
import acr.browser.lightning.buzz.source.local.CacheArticleSource;
import acr.browser.lightning.buzz.source.remote.NetworkArticleSource;
import acr.browser.lightning.buzz.util.CacheKeyBuilder;

import java.util.List;
import java.util.Map;

public final class CachedArticleSource implements ArticleSource {

    private static CachedArticleSource instance;
    private final CacheArticleSource cacheSource;
    final NetworkArticleSource networkSource;
    Map<String, List<Buzz>> cache;

    private CachedArticleSource(NetworkArticleSource networkSource, CacheArticleSource cacheSource) {
        this.networkSource = networkSource;
        this.cacheSource = cacheSource;
    }

    /**
     * Sources passed on later calls are ignored once the instance exists.
     */
    public static ArticleSource getInstance(NetworkArticleSource networkSource, CacheArticleSource cacheSource) {
        if (instance == null) {
            instance = new CachedArticleSource(networkSource, cacheSource);
        }
        return instance;
    }

    // Looks in memory first, then in the stored cache, then on the network.
    @Override
    public final void load(String category, int page, ResultCallback callback) {
        String key = CacheKeyBuilder.buildKey(category, page);
        List<Buzz> cached = null;
        // A null or empty map counts as a miss, the same as an absent key.
        if (cache != null) {
            if (!cache.isEmpty()) {
                cached = cache.get(key);
            }
        }
        if (cached != null) {
            callback.onSuccess(cached);
        } else {
            cacheSource.load(category, page, new CacheFillCallback(this, key, callback, category, page));
        }
    }

}
