package com.synovan;

import com.google.android.gms.ads.AdView;
import com.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide holder for banner views that finished loading in the background, keyed by the time
 * they were stored.
 */
public class AdCache {

  private static AdCache instance;
  private HashMap viewsByTime;
  private List timestamps;

  private AdCache() {
    viewsByTime = new HashMap();
    timestamps = new ArrayList();
  }

  /**
   * Double-checked lazy creation; the field is not volatile, so this relies on the lock for the
   * first construction only.
   */
  public static AdCache getInstance() {
    if (instance == null) {
      synchronized (AdCache.class) {
        if (instance == null) {
          instance = new AdCache();
        }
      }
    }
    return instance;
  }

  /**
   * Any earlier entries are cleared from the map and the time list before the new view is put, so
   * the map holds at most one view after this call.
   */
  public final void store(Long loadTime, AdView adView) {
    Logger.debug();
    if (viewsByTime.size() > 0) {
      Logger.debug();
      viewsByTime.clear();
      timestamps.clear();
    }
    viewsByTime.put(loadTime, adView);
    timestamps.add(loadTime);
  }

  /**
   * Returns the oldest stored view that is under an hour old, removing it from the cache, or null
   * if none qualifies.
   */
  public final AdView takeValidAd() {
    if (timestamps.isEmpty()) {
      return null;
    }
    // first ad that was stored less than an hour ago
    Long newest = System.currentTimeMillis();
    Long loadTime = null;
    // Timestamps are kept in insertion order, so the first match is the oldest one still inside
    // the hour.
    Iterator bt = timestamps.iterator();
    while (bt.hasNext()) {
      Long tmpLoadTime = (Long) bt.next();
      if ((newest - tmpLoadTime) < TimeUnit.HOURS.toMillis(1L)) {
        loadTime = tmpLoadTime;
        break;
      }
    }
    // drop entries older than an hour
    bt = timestamps.iterator();
    Long itemTime;
    Long time = System.currentTimeMillis();
    // Removal goes through the iterator because removing from the list directly while iterating
    // would throw.
    while (bt.hasNext()) {
      itemTime = (Long) bt.next();
      if ((time - itemTime) > TimeUnit.HOURS.toMillis(1L)) {
        bt.remove();
        viewsByTime.remove(itemTime);
      }
    }
    if (loadTime != null) {
      Logger.debug();
      timestamps.remove(loadTime);
      return (AdView) viewsByTime.remove(loadTime);
    }
    Logger.debug();
    return null;
  }
}
