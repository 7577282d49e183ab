package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads banner view: a plain labelled box of the ad size, filled from
 * {@link AdInventory}. Obfuscated members: a(AdListener) setAdListener, a(f) setAdSize, e() getAdSize,
 * a(String) setAdUnitId, d() getAdUnitId, a(AdRequest) loadAd.
 */
public final class AdView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener();
    private f size;
    private String unitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 236, 179));
        setTextColor(Color.BLACK);
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(f size) {
        this.size = size;
    }

    public f e() {
        return size;
    }

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public String d() {
        return unitId;
    }

    // The answer comes on the main looper, as the SDK's does.
    public void a(AdRequest request) {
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
