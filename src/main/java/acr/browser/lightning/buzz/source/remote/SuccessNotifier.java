/*
 * Runnable that hands the parsed article list to the caller's onSuccess when the main-thread
 * handler runs it.
 */
package acr.browser.lightning.buzz.source.remote;

import acr.browser.lightning.buzz.bean.Buzz;
import acr.browser.lightning.buzz.source.ResultCallback;

import java.util.List;

final class SuccessNotifier implements Runnable {
    final NetworkArticleSource outer;
    final ResultCallback callback;
    final List<Buzz> articles;

    SuccessNotifier(NetworkArticleSource outer, ResultCallback callback, List<Buzz> articles) {
        this.outer = outer;
        this.callback = callback;
        this.articles = articles;
    }

    @Override
    public final void run() {
        callback.onSuccess(articles);
    }
}
