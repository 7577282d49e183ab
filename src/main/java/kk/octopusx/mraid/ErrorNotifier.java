/*
 * Main-thread task that reports a failed ad request to the host's BannerListener. Only the message
 * is forwarded, and nothing happens if no listener is registered.
 */
package kk.octopusx.mraid;

final class ErrorNotifier implements Runnable {

    final AdLoadListener adLoadListener;
    final int code;
    final String message;

    ErrorNotifier(AdLoadListener loadListener, int errorCode, String errorMessage) {
        adLoadListener = loadListener;
        code = errorCode;
        message = errorMessage;
    }

    @Override
    public final void run() {
        if (adLoadListener.bannerView.listener != null) {
            adLoadListener.bannerView.listener.onError(message);
        }
    }
}
