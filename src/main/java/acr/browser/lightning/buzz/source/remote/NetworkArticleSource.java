/*
 * Singleton source that requests a page of articles over HTTP and lets ResponseHandler parse the
 * reply. Its handler is bound to the main looper and is used by the handler and both notifiers, so
 * results are delivered on the main thread.
 */
package acr.browser.lightning.buzz.source.remote;

import acr.browser.lightning.buzz.source.ArticleSource;
import acr.browser.lightning.buzz.source.ResultCallback;
import acr.browser.lightning.network.HttpClient;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public final class NetworkArticleSource implements ArticleSource {

    private static NetworkArticleSource instance;
    Handler handler;

    private NetworkArticleSource() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static NetworkArticleSource getInstance() {
        if (instance == null) {
            instance = new NetworkArticleSource();
        }
        return instance;
    }

    @Override
    public final void load(String category, int page, ResultCallback callback) {
        // The category and page fill the query string, the page as a decimal integer, with the
        // English locale keeping the digits ASCII.
        HttpClient.fetch("https://www.feed.example/content/horoscope" + String.format(Locale.ENGLISH, "/category/news?category=%s&page=%d", category, page), new ResponseHandler(this, callback, category, page));
    }
}
