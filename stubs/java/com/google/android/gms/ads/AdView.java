package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads banner view: a plain labelled box of the ad size, filled from
 * {@link AdInventory}.
 */
public final class AdView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener();
    private AdSize size;
    private String unitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 236, 179));
        setTextColor(Color.BLACK);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Setting the size again just replaces it in this stub, while the real AdView throws
     * IllegalStateException once a size is already set; the same holds for the ad unit id.
     */
    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public AdSize getAdSize() {
        return size;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getAdUnitId() {
        return unitId;
    }

    // The answer comes on the main looper, as the SDK's does.
    public void loadAd(AdRequest request) {
        handler.post(() -> {
            String label = AdInventory.banners.get(unitId);
            if (label == null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            } else {
                setText(label);
                listener.onAdLoaded();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
    }
}
