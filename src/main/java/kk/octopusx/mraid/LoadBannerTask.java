/*
 * Main-thread task that builds a fresh MraidWebView for the banner's current ad, loads its markup
 * and makes it the banner's only child. It must run after OXBannerView.loadAd has stored the ad,
 * since every step reads bannerView.adUnit.
 */
package kk.octopusx.mraid;

import android.content.res.Resources;
import android.widget.RelativeLayout;

final class LoadBannerTask implements Runnable {

    final OXBannerView bannerView;
    final ViewCallback callback;

    LoadBannerTask(OXBannerView view, ViewCallback viewCallback) {
        bannerView = view;
        callback = viewCallback;
    }

    @Override
    public final void run() {
        bannerView.webView = new MraidWebView(bannerView.getContext(), bannerView.adUnit, bannerView);
        bannerView.webView.setListener(callback);
        // The ad's size in dp becomes pixels with rounding; for example, 320 x 50 at density 2.0
        // gives 640 x 100.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (bannerView.adUnit.getWidth() * Resources.getSystem().getDisplayMetrics().density + 0.5F), (int) (bannerView.adUnit.getHeight() * Resources.getSystem().getDisplayMetrics().density + 0.5F));
        // Inline markup is wrapped in a minimal centered page; other markup is loaded as is.
        bannerView.webView.loadDataWithBaseURL("file:///android_asset/", bannerView.adUnit.getPlacement() == AdPlacement.INLINE ? String.format("<html><head><meta name=\"viewport\" content=\"user-scalable=0\"/><style>body{margin:0;padding:0;}</style></head><body><div align=\"center\">%s</div></body></html>", bannerView.adUnit.getHtml()) : bannerView.adUnit.getHtml(), "text/html", "UTF-8", null);
        // Removing old children first stops successive ads from stacking.
        bannerView.removeAllViews();
        bannerView.addView(bannerView.webView, params);
        bannerView.adUnit.setState(AdState.DISPLAYED);
        // The event is queued on the web view's handler after the load has been started.
        bannerView.webView.fireEvent(MraidEvent.viewableChange.name());
    }
}
