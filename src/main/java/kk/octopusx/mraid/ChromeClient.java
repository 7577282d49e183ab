/*
 * WebChromeClient installed on each MraidWebView. Both overrides only call the platform defaults,
 * so progress and custom-view requests get standard handling.
 */
package kk.octopusx.mraid;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ChromeClient extends WebChromeClient {

    final MraidWebView webView;

    ChromeClient(MraidWebView view) {
        webView = view;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }
}
