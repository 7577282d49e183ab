package acr.browser.lightning;

import acr.browser.lightning.database.history.HistoryRepository;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Records each page the browser screen finishes loading in the history.
 */
final class HistoryWebViewClient extends WebViewClient {
    final HistoryRepository history;

    HistoryWebViewClient(HistoryRepository history) {
        this.history = history;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // onPageFinished can run more than once for one page, so a visit may be recorded twice.
        // The title may be null.
        history.visitHistoryItem(url, view.getTitle());
    }
}
