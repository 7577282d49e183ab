/*
 * Receives the HTTP result of a banner request started by OXBannerView.show. A failure is posted
 * to the banner's main-thread handler as an ErrorNotifier. A banner response is handed back to the
 * view for rendering.
 */
package kk.octopusx.mraid;

import kk.octopusx.component.net.HttpCallback;
import kk.octopusx.model.AdResponse;
import kk.octopusx.model.BannerAdParser;

final class AdLoadListener implements HttpCallback {

    final OXBannerView bannerView;

    AdLoadListener(OXBannerView view) {
        bannerView = view;
    }

    @Override
    public final void onError(int code, String message) {
        bannerView.post(new ErrorNotifier(this, code, message));
    }

    @Override
    public final void onSuccess(Object result) {
        AdResponse response = (AdResponse) result;
        // Only responses whose type is "banner" are rendered; any other type is dropped without
        // calling the listener.
        if (response.getType().equals("banner")) {
            bannerView.loadAd((BannerAdParser) response, new WebViewCallback(this));
        }
    }
}
