/*
 * Main-thread task that forwards a close from the web view to the host's BannerListener, if one is
 * set.
 */
package kk.octopusx.mraid;

final class CloseNotifier implements Runnable{

    final WebViewCallback callback;

    CloseNotifier(WebViewCallback viewCallback) {
        callback = viewCallback;
    }

    @Override
    public final void run() {
        if (callback.adLoadListener.bannerView.listener != null) {
            callback.adLoadListener.bannerView.listener.onClose();
        }
    }
}
