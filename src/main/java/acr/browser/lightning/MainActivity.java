package acr.browser.lightning;

import acr.browser.lightning.activity.DownloadActivity;
import acr.browser.lightning.activity.HistoryActivity;
import acr.browser.lightning.browser.fragment.BookmarksFragment;
import acr.browser.lightning.browser.fragment.TabsFragment;
import acr.browser.lightning.browser.fragment.UiController;
import acr.browser.lightning.database.HistoryItem;
import acr.browser.lightning.di.AppComponent;
import acr.browser.lightning.home.HomeCallback;
import acr.browser.lightning.home.view.HomePageView;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebView;

import java.io.File;

import speedbrowser.explorer.freenews.R;

/**
 * The browser screen: the home page, or a page in a WebView (the intent's data, a home-page tap or a
 * bookmark tap). Back goes back in the page, then to the home page. The menu opens the history,
 * the downloads, and the bookmarks and tabs panels over the page.
 */
public class MainActivity extends AppCompatActivity implements HomeCallback, UiController, DownloadListener {

    HomePageView homePage;
    WebView webView;
    private AppComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        component = BrowserApp.getAppComponent();
        homePage = new HomePageView(this, this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // component must be set before this client is built.
        webView.setWebViewClient(new HistoryWebViewClient(component.historyRepository()));
        webView.setDownloadListener(this);
        // The WebView's visibility is the screen's state: VISIBLE means a page is shown.
        // getCurrentPage and onBackPressed both read it.
        webView.setVisibility(View.GONE);
        ViewGroup pages = findViewById(R.id.page_frame);
        pages.addView(homePage);
        pages.addView(webView);
        // HistoryActivity hands the page to open as the data, with no action.
        Uri data = getIntent().getData();
        // A launch without data shows the home page.
        if (data != null) {
            openUrl(data.toString());
        }
    }

    @Override
    public void openUrl(String url) {
        // onHide() is called before the home page is hidden.
        homePage.onHide();
        homePage.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    public void bookmarkItemClicked(HistoryItem item) {
        // The bookmarks panel is closed before the page opens.
        getSupportFragmentManager().popBackStack();
        openUrl(item.getUrl());
    }

    @Override
    public HistoryItem getCurrentPage() {
        // Null while the home page is showing.
        return webView.getVisibility() == View.VISIBLE ? new HistoryItem(webView.getUrl(), webView.getTitle(), false) : null;
    }

    // Saves a file the page offers into the download directory and lists it in the downloads.
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The name comes from the URL, Content-Disposition and MIME type.
        String name = URLUtil.guessFileName(url, contentDisposition, mimetype);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(new File(component.appSettings().getDownloadDirectory(), name)));
        ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        // This is recorded only after enqueue() returns. If enqueue throws, nothing is listed.
        component.downloadRepository().addDownload(url, name);
    }

    @Override
    public void onBackPressed() {
        // An open panel closes first.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            return;
        }
        if (webView.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.setVisibility(View.GONE);
            homePage.setVisibility(View.VISIBLE);
            homePage.onShow();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item's id is its title's string id.
        int[] titles = {R.string.action_history, R.string.action_download, R.string.action_bookmarks, R.string.action_tabs};
        for (int title : titles) {
            // Array order is menu order. Since each id is a string id, onOptionsItemSelected
            // switches on string ids.
            menu.add(Menu.NONE, title, Menu.NONE, title);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.string.action_history:
                startActivity(new Intent(this, HistoryActivity.class));
                return true;
            case R.string.action_download:
                startActivity(new Intent(this, DownloadActivity.class));
                return true;
            case R.string.action_bookmarks:
                showPanel(new BookmarksFragment());
                return true;
            case R.string.action_tabs:
                showPanel(new TabsFragment());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Shows a panel over the page, one at a time; back closes it.
    private void showPanel(Fragment panel) {
        // The open panel is popped first, so the back stack holds at most one panel.
        getSupportFragmentManager().popBackStackImmediate();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.panel_frame, panel)
                .addToBackStack(null)
                .commit();
    }
}
