/*
 * Singleton source that reads one page of articles from the JSON text stored in preferences under
 * the category_page key. It answers synchronously: parsed articles on success, otherwise onError,
 * which CachedArticleSource turns into a network request.
 */
package acr.browser.lightning.buzz.source.local;

import acr.browser.lightning.buzz.category.CategoryRotator;
import acr.browser.lightning.buzz.source.ArticleParser;
import acr.browser.lightning.buzz.source.ArticleSource;
import acr.browser.lightning.buzz.source.ResultCallback;
import acr.browser.lightning.buzz.util.BuzzPrefs;
import acr.browser.lightning.buzz.util.CacheKeyBuilder;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

public final class CacheArticleSource implements ArticleSource {

    private static CacheArticleSource instance;

    private CacheArticleSource() {
    }

    public static CacheArticleSource getInstance() {
        if (instance == null) {
            instance = new CacheArticleSource();
        }
        return instance;
    }

    @Override
    public final void load(String category, int page, ResultCallback resultCallback) {
        // An outdated cache is wiped so the caller falls back to the network.
        if (CategoryRotator.isStale()) {
            // Clearing removes every key, including the query time, so isStale stays true and
            // every page misses until a network response stores a new time.
            BuzzPrefs.getInstance().clear();
            resultCallback.onError();
            return;
        }
        // getString returns null for an absent key, so a missing page and an empty string both
        // skip parsing and reach onError.
        String articlesFromCache = BuzzPrefs.getInstance().getString(CacheKeyBuilder.buildKey(category, page));
        if (!TextUtils.isEmpty(articlesFromCache)) {
            // Malformed JSON lands in the catch and then reaches onError; the return keeps a
            // success from also calling onError.
            try {
                resultCallback.onSuccess(ArticleParser.parse(new JSONArray(articlesFromCache)));
                return;
            } catch (JSONException e) {
            }
        }
        resultCallback.onError();
    }
}
