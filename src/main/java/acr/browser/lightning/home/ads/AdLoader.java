/*
 * Starts one native-ad request for a placement and sends its results to an AdFillListener. load
 * builds a session with two listeners that share a fresh list, so each call collects its own ads.
 * The listeners read the tag, the callback and the session back from this object.
 */
package acr.browser.lightning.home.ads;

import android.content.Context;

import com.synovan.loader.LoadSession;
import com.synovan.loader.LoaderBuilder;
import com.synovan.loader.NativeOptionsBuilder;
import com.synovan.loader.RequestBuilder;

import java.util.ArrayList;

public final class AdLoader {

    private final Context context;
    final String         tag;
    private final String placement;
    private final int    count;
    final AdFillListener callback;
    /**
     * Session from the latest load. It stays null until load runs and is replaced by each later
     * call, and the listeners check its readiness before reporting.
     */
    LoadSession          loader;

    public AdLoader(final Context context, final String tag, final int count, final String placement,
                    final AdFillListener callback) {
        this.context = context;
        this.tag = tag;
        this.placement = placement;
        this.count = count;
        this.callback = callback;
    }

    public final void load() {
        ArrayList loadedAds = new ArrayList();
        loader = new LoaderBuilder(context, placement).setCallback(new AdLoadedListener(this, loadedAds))
                                                                                      .
                setForwardingListener(new AdImpressionListener(this, loadedAds))
                                                                                      .
                setNativeOptions(new NativeOptionsBuilder().enableMultipleImages().build()).build();
        // count asks for that many ads in a single request. Results arrive through the listeners,
        // not as a return value.
        loader.loadAd(new RequestBuilder().build(), count);
    }

}
