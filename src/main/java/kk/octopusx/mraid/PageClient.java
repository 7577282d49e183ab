/*
 * Page callbacks for MraidWebView. The first finished load reports onReady, every finished load
 * fires the ready event, and every navigation is handed to OpenUrlTask.
 */
package kk.octopusx.mraid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageClient extends WebViewClient {

    final MraidWebView webView;

    PageClient(MraidWebView view) {
        webView = view;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (webView.firstLoad) {
            if (webView.listener != null) {
                webView.listener.onReady();
            }
            webView.firstLoad = false;
        }
        webView.fireEvent(MraidEvent.ready.name());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        webView.post(new OpenUrlTask(webView, url));
        // Returning true stops the web view from loading the URL itself.
        return true;
    }
}
