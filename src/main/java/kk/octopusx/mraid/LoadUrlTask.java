/*
 * Loads one URL into a web view; fireEvent posts it to run javascript: calls on the main thread.
 */
package kk.octopusx.mraid;

final class LoadUrlTask implements Runnable {

    final MraidWebView webView;
    final String url;

    LoadUrlTask(MraidWebView view, String targetUrl) {
        webView = view;
        url = targetUrl;
    }

    @Override
    public final void run() {
        webView.loadUrl(url);
    }
}
