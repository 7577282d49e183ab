/*
 * Wraps each native ad delivered by the load session in a CachedAd stamped with its load time, and
 * appends it to the list shared with AdImpressionListener.
 */
package acr.browser.lightning.home.ads;

import com.debug.log.DebugLog;
import com.synovan.loader.LoadCallback;
import com.synovan.common.MangoNativeAd;

import java.util.ArrayList;

final class AdLoadedListener implements LoadCallback {

    final AdLoader loader;
    final ArrayList loadedAds;

    AdLoadedListener(AdLoader adLoader, ArrayList ads) {
        loader = adLoader;
        loadedAds = ads;
    }

    @Override
    public final void onLoaded(MangoNativeAd ad) {
        loadedAds.add(CachedAd.of(ad));
        // The callback gets the whole growing list on every arrival, so the same ads can be
        // delivered more than once.
        if (!loader.loader.isReady() && loader.callback != null) {
            loader.callback.onLoaded(loadedAds);
        }
        DebugLog.log(loader.tag + " onAdLoaded");
    }
}
