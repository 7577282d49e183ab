/*
 * Receives the network result after the stored cache missed: a success is saved in the shared
 * in-memory map under the parent's key and passed on, and a failure goes to the original caller.
 */
package acr.browser.lightning.buzz.source;

import acr.browser.lightning.buzz.bean.Buzz;

import java.util.LinkedHashMap;
import java.util.List;

final class CacheFallbackCallback implements ResultCallback {

    final CacheFillCallback parent;

    CacheFallbackCallback(CacheFillCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onError() {
        parent.callback.onError();
    }

    @Override
    public final void onSuccess(List<Buzz> articles) {
        if (parent.outer.cache == null) {
            parent.outer.cache = new LinkedHashMap<>();
        }
        parent.outer.cache.put(parent.key, articles);
        parent.callback.onSuccess(articles);
    }
}
