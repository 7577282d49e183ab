/*
 * Runnable posted to the main-looper handler so that onError runs on the main thread.
 */
package acr.browser.lightning.buzz.source.remote;

import acr.browser.lightning.buzz.source.ResultCallback;

final class FailureNotifier implements Runnable {
    final ResultCallback callback;
    final NetworkArticleSource outer;

    FailureNotifier(NetworkArticleSource outer, ResultCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.onError();
    }
}
