package acr.browser.lightning;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

// Drives the page screen's progress bar, hiding it when the page is complete.
final class WebChromeClientImpl extends WebChromeClient {

    final WebViewActivity activity;

    // The context is the activity itself.
    WebChromeClientImpl(Context context, WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setProgress(newProgress);
        // Any progress below 100 keeps the bar visible, and 100 hides it.
        activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
