/*
 * Drives one interstitial through a k loader and forwards its events to the ExtendedAdListener
 * built in the constructor. Load replaces any previous loader and installs an i callback, which
 * sets c when the ad has loaded. Show clears c and sets d while the ad is up. Loading while d is
 * set is refused, and showing without c reports SHOW_CALLED_BEFORE_LOAD.
 */
package com.facebook.ads.internal.c;

import android.util.DisplayMetrics;

import com.facebook.ads.AdError;
import com.facebook.ads.ExtendedAdListener;

import java.util.EnumSet;

public class InterstitialController implements f {

   private static final String a = "g";
   final p e;
   final ExtendedAdListener f;
   /**
    * Current loader. It is null before the first load, and again after destroy or dismissal.
    */
   com.facebook.ads.internal.b.k b;
   /**
    * c means a load finished and the ad has not been shown. d means show was called and no
    * dismissal has cleared it yet.
    */
   boolean c;
   boolean d;

   public InterstitialController(p host, com.facebook.ads.internal.c.a.c_2 listenerHolder, String placementId) {
      this.e = host;
      this.f = new com.facebook.ads.internal.c.a.b_2(placementId, listenerHolder, this);
   }

   static boolean markLoaded(InterstitialController controller) {
      controller.c = true;
      return true;
   }

    @Override
    public final void a() {
        if (this.b != null) {
            // Destroy swaps in a k callback, which overrides nothing, before a(true). This stops
            // the old loader from reporting to i.
            this.b.a(new k(this));
            this.b.a(true);
            this.b = null;
            this.c = false;
            this.d = false;
        }
    }

   public final void a(EnumSet adMarkupType, String adMarkup) {
       this.c = false;
       if (this.d) {
           com.facebook.ads.internal.y.h.a_2.b(this.e.a, "api", com.facebook.ads.internal.y.h.d_2.f,
                   new com.facebook.ads.internal.q.d_2(com.facebook.ads.internal.q.a_2.NO_ADAPTER_ON_LOAD,
                   "Interstitial load called while showing interstitial."));
           ExtendedAdListener extendedAdListener = this.f;
           this.e.a();
           extendedAdListener.onAdError(new AdError(com.facebook.ads.internal.q.a_2.LOAD_CALLED_WHILE_SHOWING_AD.a(),
                   com.facebook.ads.internal.q.a_2.LOAD_CALLED_WHILE_SHOWING_AD.b()));
           return;
       }
       // Before a new loader replaces the previous one, the previous one is detached with an h
       // callback and its f() is called.
       if (this.b != null) {
           this.b.a(new h(this));
           this.b.f();
           this.b = null;
       }
       DisplayMetrics displayMetrics = this.e.a.getResources().getDisplayMetrics();
       com.facebook.ads.internal.b.a_2 adLoaderConfig = new com.facebook.ads.internal.b.a_2(this.e.b,
               com.facebook.ads.internal.q.i.a(displayMetrics), com.facebook.ads.internal.q.b_2.INTERSTITIAL,
               com.facebook.ads.internal.q.g.INTERSTITIAL, adMarkupType);
       adLoaderConfig.a(this.e.d);
       this.b = new com.facebook.ads.internal.b.k(this.e.a, adLoaderConfig);
       this.b.a(new i(this));
       this.b.b(adMarkup);
   }

    public final long b() {
        return this.b != null ? this.b.g() : -1L;
    }

    public final boolean c() {
        return this.c;
    }

   public final boolean d() {
       if (this.c) {
           if (this.b != null) {
               this.b.e();
               this.d = true;
               this.c = false;
               return true;
           }
           com.facebook.ads.internal.q.a_2 errorType = com.facebook.ads.internal.q.a_2.INTERSTITIAL_CONTROLLER_IS_NULL;
           com.facebook.ads.internal.y.h.a_2.b(this.e.a, "api", com.facebook.ads.internal.y.h.d_2.g,
                   new com.facebook.ads.internal.q.d_2(errorType, errorType.b()));
       }
       ExtendedAdListener extendedAdListener = this.f;
       this.e.a();
       extendedAdListener.onAdError(AdError.SHOW_CALLED_BEFORE_LOAD);
       return false;
   }
}
