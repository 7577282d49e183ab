/*
 * Receives the result of an ad fill, either a failure or the list of loaded ads.
 */
package acr.browser.lightning.home.ads;

import java.util.List;

public interface AdFillListener {

    void onFailed();

    void onLoaded(List list);

}
