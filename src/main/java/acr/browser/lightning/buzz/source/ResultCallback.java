/*
 * Callback receiving either a loaded article list or a failure with no detail.
 */
package acr.browser.lightning.buzz.source;

import acr.browser.lightning.buzz.bean.Buzz;

import java.util.List;

public interface ResultCallback {

    void onSuccess(List<Buzz> articles);

    void onError();
}
