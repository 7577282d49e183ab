/*
 * Drives one rewarded video through a q loader and forwards its events to the
 * FullInterstitialListener built in the constructor. Load discards the old loader without
 * destroying its adapter and installs an m callback. m sets d once the ad loads, and show clears
 * d. The reward key/value is kept on host b. It is applied at once to a loaded adapter, or through
 * m to one that loads later.
 */
package com.facebook.ads.internal.c;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.AdKeyValue;
import com.facebook.ads.FullInterstitialListener;
import com.facebook.ads.internal.adapters.au;

public class RewardedVideoController implements f {
   private static final String a = "l";
   final t b;
   final FullInterstitialListener e;
   private com.facebook.ads.internal.b.q c;
   boolean d = false;


    public RewardedVideoController(t rewardedVideoHost, com.facebook.ads.internal.c.a.c_2 listenerHolder, String placementId) {
        this.b = rewardedVideoHost;
        this.e = new com.facebook.ads.internal.c.a.d_2(placementId, listenerHolder, this, rewardedVideoHost);
    }

    static void destroyLoader(RewardedVideoController controller) {
        controller.a(true);
    }

    /**
     * Installs an n callback before a(destroyAdapter), so the old loader's events stop reaching m.
     * Load passes false; destroy and failed loads pass true.
     */
    private void a(boolean destroyAdapter) {
        if (this.c != null) {
            this.c.a(new n(this));
            this.c.a(destroyAdapter);
            this.c = null;
        }
    }

    @Override
    public final void a() {
        this.a(true);
        this.d = false;
    }

    public final void a(AdKeyValue adKeyValue) {
        this.b.e = adKeyValue;
        if (this.d) {
            // The adapter is updated only while d is set. It must exist and be a REWARDED_VIDEO
            // ad, otherwise the call throws IllegalStateException.
            if (this.c.f == null) {
                throw new IllegalStateException("no adapter ready to set reward on");
            }
            if (this.c.f.d() != com.facebook.ads.internal.q.b_2.REWARDED_VIDEO) {
                throw new IllegalStateException("can only set on rewarded video ads");
            }
            ((au) this.c.f).a(adKeyValue);
        }
    }

    public final void a(String adMarkup, boolean allowClearText) {
        try {
            this.a(false);
            this.d = false;
            com.facebook.ads.internal.b.a_2 adLoaderConfig = new com.facebook.ads.internal.b.a_2(this.b.b,
                    com.facebook.ads.internal.q.h.REWARDED_VIDEO, com.facebook.ads.internal.q.b_2.REWARDED_VIDEO,
                    com.facebook.ads.internal.q.g.INTERSTITIAL);
            adLoaderConfig.a(allowClearText);
            adLoaderConfig.a(this.b.d);
            this.c = new com.facebook.ads.internal.b.q(this.b.a, adLoaderConfig);
            this.c.a(new m(this));
            this.c.b(adMarkup);
        } catch (Exception e) {
            Log.e(a, "Error loading rewarded video ad", e);
            com.facebook.ads.internal.y.h.a_2.b(this.b.a, "api", com.facebook.ads.internal.y.h.d_2.i, e);
            FullInterstitialListener rewardListener = this.e;
            this.b.a();
            rewardListener.onAdError(new AdError(2004, "Error loading rewarded video ad"));
        }
    }

    public final boolean a(int i) {
        // The int goes to the loader's h_3 before show. If d is set but there is no loader, d is
        // cleared and false is returned without a listener call.
        if (this.d) {
            com.facebook.ads.internal.b.q rewardedVideoLoader = this.c;
            if (rewardedVideoLoader != null) {
                rewardedVideoLoader.h_3.a(i);
                this.c.e();
                this.d = false;
                return true;
            }
            this.d = false;
            return false;
        }
        FullInterstitialListener rewardListener = this.e;
        this.b.a();
        rewardListener.onAdError(AdError.SHOW_CALLED_BEFORE_LOAD);
        return false;
    }

    public final long b() {
      return this.c != null?this.c.g():-1L;
   }

   public final boolean c() {
      return this.d;
   }
}
