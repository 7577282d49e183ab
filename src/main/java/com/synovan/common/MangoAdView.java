/*
 * Holds a Google AdView and an OctopusAdView and shows whichever wins a load. loadAd first reuses
 * a cached Google view from AdCache. Otherwise it reads a ttl from shared preferences; when the
 * ttl is non-zero, it resets the shared flags and starts the octopus load plus a TtlTimerTask,
 * whose delayed message lets MangoAdViewHandler settle the race. The listeners installed by
 * setAdListener write those volatile flags and swap the visible child. setAdListener must be
 * called before loadAd, because loadAd calls adListener directly on a cache hit.
 */
package com.synovan.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.concurrent.TaskExecutor;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.logging.Logger;
import com.synovan.AdCache;
import com.synovan.octopus.OctopusAdView;

import java.util.TimerTask;

public class MangoAdView extends FrameLayout {

  AdView googleAdView;
  OctopusAdView octopusAdView;
  View currentView;
  /**
   * Start of the current timed load. The listeners treat loadStartMillis + ttlMillis at or before
   * now as the ttl having passed; for example, start 10 000 with ttl 3 000 ends the window at 13
   * 000.
   */
  long loadStartMillis;
  long ttlMillis;
  Handler refreshHandler;
  volatile boolean octopusLoaded;
  private TimerTask ttlTask;
  MangoAdListener adListener;
  volatile boolean adLoaded;
  volatile boolean adRequestFinished;
  volatile boolean googleResponded;
  /**
   * True once showAdView has attached a Google view in this load. A Google view already attached
   * is not put into AdCache.
   */
  volatile boolean adViewAttached;
  volatile boolean octopusShown;
  String lastError;
  boolean useTtl;
  MangoAdRequest adRequest;

  public MangoAdView(Context context) {
    super(context);
    octopusLoaded = false;
    adLoaded = false;
    adRequestFinished = false;
    googleResponded = false;
    octopusShown = false;
    adViewAttached = false;
    useTtl = false;
    refreshHandler = new MangoAdViewHandler(this);
    ttlTask = new TtlTimerTask(this);
    createChildViews();
  }

  public MangoAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
    octopusLoaded = false;
    adLoaded = false;
    adRequestFinished = false;
    googleResponded = false;
    octopusShown = false;
    adViewAttached = false;
    useTtl = false;
    refreshHandler = new MangoAdViewHandler(this);
    ttlTask = new TtlTimerTask(this);
    createChildViews();
  }

  public MangoAdView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    octopusLoaded = false;
    adLoaded = false;
    adRequestFinished = false;
    googleResponded = false;
    octopusShown = false;
    adViewAttached = false;
    useTtl = false;
    refreshHandler = new MangoAdViewHandler(this);
    ttlTask = new TtlTimerTask(this);
    createChildViews();
  }

  private void createChildViews() {
    googleAdView = new AdView(getContext());
    octopusAdView = new OctopusAdView(getContext());
  }

  /**
   * Children are replaced only when nothing or the octopus banner is current. When a Google view
   * is already current, only the reference changes.
   */
  void showAdView(AdView adView) {
    Logger.debug();
    if (currentView == null || currentView == octopusAdView) {
      removeAllViews();
      addView(adView);
      adViewAttached = true;
    }
    Logger.debug();
    currentView = adView;
  }

  public final void setAdListener(MangoAdListener mangoAdListener) {
    adListener = mangoAdListener;
    octopusAdView.setAdListener(new OctopusAdListener(this, mangoAdListener));
    googleAdView.setAdListener(new AdViewEventListener(this, mangoAdListener));
  }

  public final void setAdSize(MangoAdSize mangoAdSize) {
    if (googleAdView.getAdSize() != null) {
      Logger.error("MangoAdSize can only be set once");
      return;
    }
    octopusAdView.setAdSize(mangoAdSize);
    googleAdView.setAdSize(new AdSize(mangoAdSize.getWidth(), mangoAdSize.getHeight()));
  }

  public final void loadAd(MangoAdRequest adRequest) {
    this.adRequest = adRequest;
    // A view taken from AdCache leaves the cache whether or not it is used. It is reused only for
    // the same Google ad unit; otherwise a fresh load follows.
    AdView adView = AdCache.getInstance().takeValidAd();
    if (adView != null && adView.getAdUnitId().equals(googleAdView.getAdUnitId())) {
      Logger.debug();
      showAdView(adView);
      adListener.onAdLoaded();
    } else {
      SharedPreferences sharedPreferences = getContext().getSharedPreferences("mediationConfigSharedPreference",
              Context.MODE_PRIVATE);
      this.ttlMillis = sharedPreferences.getLong("ttl", 0L);
      Logger.debug();
      if (this.ttlMillis != 0) {
        this.useTtl = true;
      }
      // The previous ttl task is cancelled before a new timed load starts.
      this.ttlTask.cancel();
      if (this.useTtl) {
        this.loadStartMillis = System.currentTimeMillis();
        this.adLoaded = false;
        this.octopusLoaded = false;
        this.adRequestFinished = false;
        this.googleResponded = false;
        this.octopusShown = false;
        this.adViewAttached = false;
        TaskExecutor.execute(this.ttlTask);
        this.octopusAdView.loadAd(adRequest);
      }
      // The Google request goes out in both modes, but the octopus banner loads only in timed
      // mode.
      this.googleAdView.loadAd(adRequest.getAdRequest());
    }
  }

  public final void setAdUnitId(String unitId) {
    if (!TextUtils.isEmpty(this.googleAdView.getAdUnitId())) {
      Logger.error("MangoAd Unitid can only be set once");
      return;
    }
    this.googleAdView.setAdUnitId(unitId);
  }

  public final void setOctopusAdUnitId(String unitId) {
    this.octopusAdView.setAdUnitId(unitId);
  }
}
