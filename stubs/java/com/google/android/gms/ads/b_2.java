package com.google.android.gms.ads;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.List;

/**
 * Stand-in for the Google Mobile Ads native AdLoader (obfuscated name b_2), built by c_2:
 * a() isLoading, a(AdRequest, int) loadAds. Ads come from {@link AdInventory}, on the main looper.
 */
public final class b_2 {

    private final Handler handler = new Handler(Looper.getMainLooper());
    final String unitId;
    UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
    AdListener adListener = new AdListener();
    private volatile boolean loading;

    b_2(String unitId) {
        this.unitId = unitId;
    }

    public boolean a() {
        return loading;
    }

    public void a(AdRequest request, int count) {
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
                loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd(assets[0], assets[1], assets[2], Uri.parse(assets[3]), Uri.parse(assets[4]),
                        assets[5], adListener));
            }
        });
    }
}
