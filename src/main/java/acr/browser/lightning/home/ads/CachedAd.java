/*
 * Pairs a native ad with the time it was loaded, so stale ads can be rejected.
 */
package acr.browser.lightning.home.ads;

import android.os.SystemClock;

import com.synovan.common.MangoNativeAd;

public final class CachedAd {

    private MangoNativeAd ad;
    private final long loadedAt;

    private CachedAd(final MangoNativeAd ad, final long loadedAt) {
        this.ad = ad;
        this.loadedAt = loadedAt;
    }

    public static CachedAd of(final MangoNativeAd ad) {
        // elapsedRealtime counts from boot, including sleep, so changing the wall clock does not
        // shift an ad's expiry.
        return new CachedAd(ad, SystemClock.elapsedRealtime());
    }

    public final MangoNativeAd getAd() { return ad; }

    // an ad expires one hour after it was loaded
    public final boolean isValid() {
        // A null ad is never valid, whatever its age.
        return ad != null && (SystemClock.elapsedRealtime() - loadedAt) < 3600000;
    }

}
