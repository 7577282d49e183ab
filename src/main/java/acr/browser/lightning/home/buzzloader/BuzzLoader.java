/*
 * Requests a page of articles from the article source with fetchBuzz. ResultForwarder receives the
 * reply and passes a success to deliverResult, which keeps re-posting a DelayedResult on the
 * handler until the ad buffer is no longer loading or is ready. Errors reach the caller at once.
 */
package acr.browser.lightning.home.buzzloader;

import acr.browser.lightning.buzz.source.ArticleSource;
import acr.browser.lightning.buzz.source.ResultCallback;
import acr.browser.lightning.home.ads.AdBuffer;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class BuzzLoader {

    private final ArticleSource source;
    final AdBuffer adBuffer;
    Handler handler;

    public BuzzLoader(ArticleSource source, AdBuffer buffer) {
        this.source = source;
        this.adBuffer = buffer;
        // Because this handler uses the main looper, retried deliveries run on the main thread; a
        // result delivered at once runs on whatever thread the source calls back on.
        handler = new Handler(Looper.getMainLooper());
    }

    // While the ad buffer is loading and not ready, retries delivery every 500 ms.
    static void deliverResult(BuzzLoader loader, ResultCallback callback, List items) {
        AdBuffer buffer = loader.adBuffer;
        // With no ad buffer there is nothing to wait for.
        if (buffer != null && buffer.isLoading() && !buffer.isReady()) {
            loader.handler.postDelayed(new DelayedResult(loader, callback, items), 500L);
            return;
        }
        callback.onSuccess(items);
    }

    public final void fetchBuzz(String category, int page, ResultCallback callback) {
        // With no source nothing is requested and the callback is never called.
        if (source == null) {
            return;
        }
        source.load(category, page, new ResultForwarder(this, callback));
    }
}
