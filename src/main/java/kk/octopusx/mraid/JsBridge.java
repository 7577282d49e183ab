/*
 * Exposed to page scripts as "bridge" by MraidWebView; it only holds its view.
 */
package kk.octopusx.mraid;

final class JsBridge {

    final MraidWebView webView;

    JsBridge(MraidWebView view) {
        webView = view;
    }
}
