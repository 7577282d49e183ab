package com.facebook.ads.internal.c.a;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.ExtendedAdListener;
import com.facebook.ads.internal.c.InterstitialController;

import java.util.function.Consumer;

/**
 * Stand-in for the ad SDK's relay of an interstitial's events (from InterstitialController) to the
 * app's listener, which is read from the holder at each event.
 */
public final class b_2 implements ExtendedAdListener {

    private final c_2 holder;

    public b_2(String placementId, c_2 holder, InterstitialController controller) {
        this.holder = holder;
    }

    private void tell(Consumer<AdListener> event) {
        AdListener listener = (AdListener) holder.listener();
        if (listener != null) {
            event.accept(listener);
        }
    }

    @Override
    public void onAdLoaded() {
        tell(AdListener::onAdLoaded);
    }

    @Override
    public void onAdAttached(Ad ad) {
        tell(listener -> listener.onAdAttached(ad));
    }

    @Override
    public void onAdError(AdError error) {
        tell(listener -> listener.onAdError(error));
    }

    @Override
    public void onAdDismissed() {
        tell(AdListener::onAdDismissed);
    }

    @Override
    public void onAdClicked() {
        tell(AdListener::onAdClicked);
    }

    @Override
    public void onAdImpression() {
        tell(AdListener::onAdImpression);
    }

    @Override
    public void onAdReady() {
        tell(listener -> {
            if (listener instanceof ExtendedAdListener) {
                ((ExtendedAdListener) listener).onAdReady();
            }
        });
    }
}
