package kk.octopusx.vast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kk.octopusx.ad.VideoAdParser;

/** Hands a video ad to VastVideoActivity. */
public final class VastAdManager {

    private static VastAdManager instance;
    private VideoAdParser pendingAd;

    public static VastAdManager getInstance() {
        // Created on first use and kept for the process.
        if (instance == null) {
            instance = new VastAdManager();
        }
        return instance;
    }

    // Starts VastVideoActivity, which plays the ad.
    public void show(Context context, VideoAdParser ad) {
        pendingAd = ad;
        Intent intent = new Intent(context, VastVideoActivity.class);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // A presenter of the ad last handed to show(), once; null when there is none.
    public VastPresenter createPresenter() {
        VideoAdParser ad = pendingAd;
        // Cleared, so a second call returns null until show runs again.
        pendingAd = null;
        return ad == null ? null : new VastPresenter(ad);
    }
}
