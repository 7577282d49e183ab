/*
 * OkHttp callback that turns the feed reply into a Buzz list. A reply counts as success only when
 * its JSON has status 200 and a non-empty data array that parses to at least one article; then the
 * raw array is saved in preferences under the category_page key together with the current time,
 * and the list is posted to the caller. Transport failure, a missing body, bad JSON and every
 * other status or empty-data case post a FailureNotifier instead, keeping delivery on the main
 * thread.
 */
package acr.browser.lightning.buzz.source.remote;

import acr.browser.lightning.buzz.bean.Buzz;
import acr.browser.lightning.buzz.source.ArticleParser;
import acr.browser.lightning.buzz.source.ResultCallback;
import acr.browser.lightning.buzz.source.local.CacheArticleSource;
import acr.browser.lightning.buzz.util.BuzzPrefs;
import acr.browser.lightning.buzz.util.CacheKeyBuilder;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ResponseHandler implements Callback {
    final NetworkArticleSource outer;
    final ResultCallback callback;
    /**
     * Holds the category name; together with page it forms the cache key.
     */
    final String query;
    final int page;

    ResponseHandler(NetworkArticleSource outer, ResultCallback callback, String query, int page) {
        this.outer = outer;
        this.callback = callback;
        this.query = query;
        this.page = page;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        outer.handler.post(new FailureNotifier(outer, callback));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response == null || response.body() == null) {
            outer.handler.post(new FailureNotifier(outer, callback));
            return;
        }
        // The body can be read only once, so its text is kept here for parsing.
        String responseBody = response.body().string();
        try {
            JSONObject json = new JSONObject(responseBody);
            // optInt yields 0 when status is missing or not a number, which fails this check.
            if (json.optInt("status") == 200) {
                JSONArray array = json.optJSONArray("data");
                if (array != null) {
                    if (array.length() > 0) {
                        List<Buzz> articles = ArticleParser.parse(array);
                        if (articles.size() > 0) {
                            // Store the raw array and the query time for the local cache.
                            CacheArticleSource.getInstance();
                            // This is the key CacheArticleSource reads, so a later lookup for this
                            // page finds this array while the stored time is under four hours old.
                            BuzzPrefs.getInstance().putString(CacheKeyBuilder.buildKey(query, page), array.toString());
                            BuzzPrefs.getInstance().putLong("last_article_query_time", System.currentTimeMillis());
                            outer.handler.post(new SuccessNotifier(outer, callback, articles));
                            return;
                        }
                        outer.handler.post(new FailureNotifier(outer, callback));
                        return;
                    }
                    outer.handler.post(new FailureNotifier(outer, callback));
                    return;
                }
                outer.handler.post(new FailureNotifier(outer, callback));
                return;
            }
            outer.handler.post(new FailureNotifier(outer, callback));
            return;
        } catch (JSONException e) {
            outer.handler.post(new FailureNotifier(outer, callback));
        }
    }
}
