package com.facebook.ads.internal.c.a;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.FullInterstitialListener;
import com.facebook.ads.InterstitialAdEventListener;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.InterstitialAdVideoListener;
import com.facebook.ads.internal.c.RewardedVideoController;
import com.facebook.ads.internal.c.t;

import java.util.function.Consumer;

/**
 * Stand-in for the ad SDK's relay of a rewarded video's events (from RewardedVideoController) to
 * the app's listener, which is read from the holder at each event; the ready and video events reach
 * the listeners that take them.
 */
public final class d_2 implements FullInterstitialListener {

    private final c_2 holder;

    public d_2(String placementId, c_2 holder, RewardedVideoController controller, t host) {
        this.holder = holder;
    }

    private void tell(Consumer<InterstitialAdEventListener> event) {
        InterstitialAdEventListener listener = (InterstitialAdEventListener) holder.listener();
        if (listener != null) {
            event.accept(listener);
        }
    }

    @Override
    public void onAdLoaded() {
        tell(InterstitialAdEventListener::onAdLoaded);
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
        tell(InterstitialAdEventListener::onAdDismissed);
    }

    @Override
    public void onAdClicked() {
        tell(InterstitialAdEventListener::onAdClicked);
    }

    @Override
    public void onAdImpression() {
        tell(InterstitialAdEventListener::onAdImpression);
    }

    @Override
    public void onAdReady() {
        tell(listener -> {
            if (listener instanceof InterstitialAdListener) {
                ((InterstitialAdListener) listener).onAdReady();
            }
        });
    }

    @Override
    public void onAdVideoStarted() {
        tell(listener -> {
            if (listener instanceof InterstitialAdVideoListener) {
                ((InterstitialAdVideoListener) listener).onAdVideoStarted();
            }
        });
    }

    @Override
    public void onAdVideoCompleted() {
        tell(listener -> {
            if (listener instanceof InterstitialAdVideoListener) {
                ((InterstitialAdVideoListener) listener).onAdVideoCompleted();
            }
        });
    }
}
