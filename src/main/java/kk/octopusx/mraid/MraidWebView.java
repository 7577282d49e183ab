/*
 * WebView that renders one banner ad's HTML with scripts and storage enabled, wires in PageClient,
 * ChromeClient and JsBridge, and blocks all scrolling. Script events are built as javascript: URLs
 * and posted to a lazily created main-thread handler, so fireEvent can be called from any thread.
 * PageClient and OpenUrlTask read listener to report ready and close.
 */
package kk.octopusx.mraid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kk.octopusx.model.BannerAdParser;

public final class MraidWebView extends WebView implements MraidView {
    ViewCallback listener;
    private BannerAdParser adUnit;
    private OXBannerView bannerView;
    private Handler handler;
    /**
     * Stays true until the first onPageFinished, so onReady reaches the listener once per view.
     */
    boolean firstLoad;

    public MraidWebView(Context context, BannerAdParser ad, OXBannerView view) {
        super(context);
        firstLoad = true;
        adUnit = ad;
        bannerView = view;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheMaxSize(8388608L);
        settings.setAppCachePath(this.getContext().getCacheDir().getAbsolutePath());
        firstLoad = true;
        this.setWebViewClient(new PageClient(this));
        this.setWebChromeClient(new ChromeClient(this));
        this.setScrollContainer(false);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.addJavascriptInterface(new JsBridge(this), "bridge");
    }

    @Override
    public boolean post(Runnable task) {
        // The handler is bound to the main looper, so posted tasks run on the UI thread whatever
        // thread posts them.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        return handler.post(task);
    }

    public final void fireEvent(String event) {
        // The event name goes inside single quotes unescaped, so it has to be a plain identifier
        // such as an MraidEvent name.
        String script = "javascript:mraid.onEvent('" + event + "');";
        post(new LoadUrlTask(this, script));
    }

    public final void setListener(ViewCallback callback) {
        listener = callback;
    }

    /**
     * Returning false without calling super keeps over-scroll from moving the content.
     */
    @Override
    public final boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return false;
    }

    /**
     * Every scroll request is forced back to the origin.
     */
    @Override
    public final void scrollTo(int x, int y) {
        super.scrollTo(0, 0);
    }
}
