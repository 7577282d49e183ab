/*
 * Runnable posted by BuzzLoader.deliverResult; when the delay ends it repeats the readiness check
 * with the same loader, callback and item list.
 */
package acr.browser.lightning.home.buzzloader;

import acr.browser.lightning.buzz.source.ResultCallback;

import java.util.List;

final class DelayedResult implements Runnable {

    final ResultCallback callback;
    final List list;
    final BuzzLoader outer;

    DelayedResult(BuzzLoader outer, ResultCallback callback, List list) {
        this.outer = outer;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public final void run() {
        BuzzLoader.deliverResult(outer, callback, list);
    }
}
