/*
 * Listens to events forwarded from the load session that AdLoader starts, and logs impressions,
 * clicks and failures under the loader's tag. On a failure it also reports to the loader's fill
 * callback, using the list of ads that AdLoadedListener fills for the same load.
 */
package acr.browser.lightning.home.ads;

import com.debug.log.DebugLog;
import com.synovan.loader.ForwardingAdListener;

import java.util.ArrayList;

final class AdImpressionListener extends ForwardingAdListener {

    final AdLoader loader;
    final ArrayList loadedAds;

    AdImpressionListener(AdLoader adLoader, ArrayList ads) {
        loader = adLoader;
        loadedAds = ads;
    }

    @Override
    public final void onAdImpression() {
        DebugLog.log(loader.tag + " onAdImpression");
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        // Reporting happens only while the session is not ready and a callback exists. A failure
        // after some ads have arrived still delivers those ads through onLoaded, so the caller
        // gets a partial result instead of onFailed.
        if (!loader.loader.isReady() && loader.callback != null) {
            if (loadedAds.isEmpty()) {
                loader.callback.onFailed();
            } else {
                loader.callback.onLoaded(loadedAds);
            }
        }
        DebugLog.log(loader.tag + " onAdFailedToLoad " + i);
    }

    @Override
    public final void onAdClicked() {
        DebugLog.log(loader.tag + " onAdClicked");
    }
}
