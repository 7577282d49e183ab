package acr.browser.lightning;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Shows the error tips when the page fails and hides them when a page starts again.
final class WebViewClientImpl extends WebViewClient {

    final WebViewActivity activity;

    // The context is the activity itself.
    WebViewClientImpl(Context context, WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Hiding the tips at every start means a successful retry clears them.
        activity.errorTips.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressBar.setVisibility(View.GONE);
    }

    // Called for the main frame only.
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The tips stay visible until the next page starts.
        activity.errorTips.setVisibility(View.VISIBLE);
    }
}
