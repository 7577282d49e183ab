/*
 * Displays a single URL in an in-app WebView under a toolbar titled from the "title" extra.
 * start() packs title and url into the intent, and onCreate finishes at once when the url is
 * missing or empty. The WebView is built in code with JavaScript, DOM storage and an 8 MB app
 * cache in the app's cache directory, then handed client objects that receive this activity.
 * onDestroy detaches and destroys the WebView before the activity ends.
 */
package acr.browser.lightning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import speedbrowser.explorer.freenews.R;

public class WebViewActivity extends AppCompatActivity {

    private String url;
    /**
     * Package-private, so same-package classes such as the client objects given this activity can
     * reach the progress bar, error tips and WebView.
     */
    ProgressBar progressBar;
    LinearLayout errorTips;
    WebView webView;
    private FrameLayout webLayout;
    protected Toolbar toolbar;

    public static void start(Context context, String title, String url) {
        // The intent is built from the application context; only the extras "title" and "url" are
        // read back in onCreate.
        Intent intent = new Intent(context.getApplicationContext(), WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; from an
        // Activity the screen joins the caller's task.
        if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Checked before setContentView, so an intent without extras or without a "url" key
        // finishes without building any views.
        if(extras == null || !extras.containsKey("url")) {
            finish();
            return;
        }

        url = extras.getString("url");
        // An empty url finishes the screen too.
        if(TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_webview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The navigation listener is attached only when both the toolbar and the resulting support
        // action bar exist.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if(actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                toolbar.setNavigationOnClickListener(new ToolbarNavListener(this));
            }
        }
        webLayout = (FrameLayout) findViewById(R.id.web_layout);
        progressBar = (ProgressBar) findViewById(R.id.web_progress_bar);
        errorTips = (LinearLayout) findViewById(R.id.ll_error_tips);
        // Built from the application context so the WebView does not hold this activity; it is
        // added to web_layout below to fill it.
        webView = new WebView(getApplicationContext());
        // Forces software rendering for this WebView instead of a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webLayout.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDomStorageEnabled(true);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        // 8 * 1024 * 1024 = 8,388,608 bytes for the app cache stored under the path set next.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Both clients receive this activity for both constructor arguments.
        webView.setWebViewClient(new WebViewClientImpl(this, this));
        webView.setWebChromeClient(new WebChromeClientImpl(this, this));
        if (webView != null) {
            webView.loadUrl(url);
        }
        // The title is set last, after loading has started, from the same extras bundle.
        setTitle(extras.getString("title"));
    }

    @Override
    public void onDestroy() {
        // Each interface removal sits in its own try so one failure does not skip the rest of the
        // teardown.
        if (webView != null) {
            try {
                // Detach the built-in JavaScript interfaces before destroying the view
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                webView.removeJavascriptInterface("accessibility");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                webView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Exception e) {
                e.printStackTrace();
            }

            webView.setWebChromeClient(null);
            // The view is detached from its parent and stopped before destroy(), which is called
            // last on it.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
