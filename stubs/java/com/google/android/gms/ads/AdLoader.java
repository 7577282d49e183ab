package com.google.android.gms.ads;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Stand-in for the Google Mobile Ads native AdLoader and its Builder. Ads come from
 * {@link AdInventory}, on the main looper.
 */
public final class AdLoader {

    private final Handler handler = new Handler(Looper.getMainLooper());
    final String unitId;
    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
    AdListener adListener = new AdListener();
    private volatile boolean loading;

    AdLoader(String unitId) {
        this.unitId = unitId;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The real loader fetches ads from the network; this one replays the unit's stored ads in
     * turn, repeating them to reach count.
     */
    public void loadAds(AdRequest request, int count) {
        loading = true;
        handler.post(() -> {
            List<String[]> ads = AdInventory.natives.get(unitId);
            if (ads == null || ads.isEmpty()) {
                loading = false;
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                return;
            }
            // Loading ends as the last ad is delivered; the unit's ads are served in turn.
            for (int i = 0; i < count; i++) {
                String[] assets = ads.get(i % ads.size());
                loading = i < count - 1;
                loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(assets[0], assets[1], assets[2],
                        Uri.parse(assets[3]), Uri.parse(assets[4]), assets[5], adListener));
            }
        });
    }

    public static final class Builder {

        private final AdLoader loader;

        public Builder(Context context, String unitId) {
            loader = new AdLoader(unitId);
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loader.loadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        // The options are accepted; the stand-in serves the same assets whatever they say.
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }
}
