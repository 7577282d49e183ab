package com.facebook.ads.internal.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.adapters.NativeAdapter;
import com.facebook.ads.internal.common.AdType;
import com.facebook.ads.internal.common.ErrorInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK's native ad core (the SDK is not served by any registry here): a plain
 * ad service. A load answers "no fill" unless an ad was put into its in-memory inventory for the
 * placement with {@link #addAd}; a click on a registered view opens the ad's link, a click on its
 * AdChoices view opens the AdChoices link. What it does goes to the log under "NativeAdCore".
 */
public class NativeAdCore {

    public static final int NO_FILL = 1001;
    private static final String TAG = "NativeAdCore";
    private static final Map<String, NativeAdapter> inventory = new HashMap<>();

    private final Context context;
    private final String placementId;
    private final ViewTypeChecker viewTypeChecker;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdLoadListener listener;
    private AdType adType;
    private NativeAdapter ad;

    public NativeAdCore(Context context, String placementId, ViewTypeChecker viewTypeChecker) {
        this.context = context;
        this.placementId = placementId;
        this.viewTypeChecker = viewTypeChecker;
    }

    /** Puts an ad into the inventory: later loads for the placement get it. */
    public static void addAd(String placementId, NativeAdapter ad) {
        inventory.put(placementId, ad);
    }

    public static void loadImage(NativeAdImageData image, ImageView view) {
        view.setImageBitmap(image == null ? null : image.bitmap);
    }

    public void setListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public NativeAdapter getAdapter() {
        return ad;
    }

    /** Answers on the main thread, as a network load would; the media are in memory for every mode. */
    public void load(MediaCacheMode mode) {
        handler.post(() -> {
            ad = inventory.get(placementId);
            Log.i(TAG, "load " + placementId + " (" + adType + "): " + (ad == null ? "no fill" : "loaded"));
            if (listener == null) {
                return;
            }
            if (ad == null) {
                listener.onError(new ErrorInfo(NO_FILL, "No fill"));
            } else {
                listener.onLoaded();
            }
        });
    }

    public String getText(String key) {
        return ad == null ? null : ad.texts.get(key);
    }

    public String getDescription() {
        return getText("body");
    }

    public String getAdvertiser() {
        return getText("advertiser");
    }

    public String getAdChoicesLinkText() {
        return getText("ad_choices_link_text");
    }

    public String getVideo() {
        return getText("video_url");
    }

    public NativeAdImageData getCoverImage() {
        return ad == null ? null : ad.coverImage;
    }

    public NativeAdImageData getIconImage() {
        return ad == null ? null : ad.iconImage;
    }

    public NativeAdImageData getAdChoicesIcon() {
        return ad == null ? null : ad.adChoicesIcon;
    }

    public StarRatingData getStarRating() {
        return ad == null ? null : ad.starRating;
    }

    public String getPlacementId() {
        return placementId;
    }

    /** The stand-in serves single ads, never a carousel. */
    public List<NativeAdCore> getChildren() {
        return null;
    }

    /** Registers the clickable views (the whole view when none are given), leaving out the SDK's own. */
    public void registerView(View view, MediaView mediaView, List<View> clickableViews) {
        unregisterView();
        for (View v : clickableViews != null ? clickableViews : Collections.singletonList(view)) {
            if (!viewTypeChecker.isInternalView(v)) {
                v.setOnClickListener(clicked -> open("click", getText("link_url")));
                registeredViews.add(v);
            }
        }
        Log.i(TAG, "registered " + registeredViews.size() + " views of " + placementId);
        if (listener != null) {
            listener.onAttached();
        }
    }

    public void unregisterView() {
        for (View v : registeredViews) {
            v.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public void reset() {
        unregisterView();
    }

    /** The loaded ad may not be shown any more. */
    public void invalidate() {
        ad = null;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        unregisterView();
        invalidate();
        listener = null;
    }

    public void onMediaStateChanged(boolean playing, boolean fromMedia) {
        Log.i(TAG, "media " + (playing ? "playing" : "stopped") + (fromMedia ? " (media)" : " (visibility)"));
    }

    public void onAdChoicesViewCreated() {
        Log.i(TAG, "AdChoices view created for " + placementId);
    }

    public void handleAdChoicesClick() {
        open("AdChoices", getText("ad_choices_url"));
    }

    private void open(String what, String url) {
        Log.i(TAG, what + " " + placementId + ": " + url);
        if (url != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
