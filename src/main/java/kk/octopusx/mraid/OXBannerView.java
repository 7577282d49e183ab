/*
 * Public banner container. show stores the listener and posts the ad request; AdLoadListener
 * receives the response and calls loadAd, which posts a LoadBannerTask that places a new
 * MraidWebView inside this layout. Listener callbacks reach the host through this view's own
 * main-thread handler.
 */
package kk.octopusx.mraid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kk.octopusx.AdRequest;
import kk.octopusx.SdkConfig;
import kk.octopusx.component.net.HttpRequester;
import kk.octopusx.model.BannerAdParser;

public class OXBannerView extends RelativeLayout implements MraidView {

    BannerAdParser adUnit;
    BannerListener listener;
    MraidWebView webView;
    private Handler handler;

    public OXBannerView(Context context) {
        super(context);
    }

    public OXBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OXBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean post(Runnable task) {
        // Null tasks are rejected before a handler exists; other tasks go to a main-looper handler
        // that does not depend on the view being attached.
        if (task == null) {
            return false;
        }
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler.post(task);
    }

    public final void loadAd(BannerAdParser ad, ViewCallback callback) {
        // A null ad is ignored, leaving any current ad in place.
        if (ad == null) {
            return;
        }
        adUnit = ad;
        post(new LoadBannerTask(this, callback));
    }

    public final void show(AdRequest request, BannerListener bannerListener) {
        // The listener is set before the request starts, so this request's results go to the new
        // listener.
        listener = bannerListener;
        HttpRequester.getInstance().postAsync(SdkConfig.getInstance().getEndpoint(), request, new AdLoadListener(this));
    }
}
