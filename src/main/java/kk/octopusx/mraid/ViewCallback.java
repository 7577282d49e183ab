/*
 * Callbacks from MraidWebView to its owner, implemented by WebViewCallback.
 */
package kk.octopusx.mraid;

public interface ViewCallback {

    void onReady();

    void onClose();
}
