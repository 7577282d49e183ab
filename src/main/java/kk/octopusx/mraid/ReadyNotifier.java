/*
 * Main-thread task that forwards a ready signal from the web view to the host's BannerListener, if
 * one is set.
 */
package kk.octopusx.mraid;

final class ReadyNotifier implements Runnable {

    final WebViewCallback callback;

    ReadyNotifier(WebViewCallback viewCallback) {
        callback = viewCallback;
    }

    @Override
    public final void run() {
        if (callback.adLoadListener.bannerView.listener != null) {
            callback.adLoadListener.bannerView.listener.onReady();
        }
    }
}
