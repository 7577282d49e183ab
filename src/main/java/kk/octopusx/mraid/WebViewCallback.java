/*
 * Passes web view callbacks on to the banner's listener by posting ReadyNotifier or CloseNotifier
 * on the banner view's main-thread handler.
 */
package kk.octopusx.mraid;

final class WebViewCallback implements ViewCallback {

    final AdLoadListener adLoadListener;

    WebViewCallback(AdLoadListener loadListener) {
        adLoadListener = loadListener;
    }

    @Override
    public final void onClose() {
        adLoadListener.bannerView.post(new CloseNotifier(this));
    }

    @Override
    public final void onReady() {
        adLoadListener.bannerView.post(new ReadyNotifier(this));
    }
}
