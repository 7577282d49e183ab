/*
 * Callback handed to the article source by BuzzLoader.fetchBuzz. A success goes through
 * BuzzLoader.deliverResult so it can wait on the ad buffer, while an error reaches the caller's
 * callback immediately.
 */
package acr.browser.lightning.home.buzzloader;

import acr.browser.lightning.buzz.source.ResultCallback;

import java.util.List;

final class ResultForwarder implements ResultCallback {

    final ResultCallback callback;
    final BuzzLoader outer;

    ResultForwarder(BuzzLoader outer, ResultCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public final void onError() {
        callback.onError();
    }

    @Override
    public final void onSuccess(List items) {
        BuzzLoader.deliverResult(outer, callback, items);
    }
}
