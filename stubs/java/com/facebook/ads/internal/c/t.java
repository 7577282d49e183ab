package com.facebook.ads.internal.c;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdKeyValue;

/**
 * Stand-in for the ad SDK's host of a rewarded video ad: a p that also keeps the reward data (e)
 * and the loaded video's length (h).
 */
public class t extends p {

    AdKeyValue e;
    long h;

    public t(Context context, String placementId, Ad ad) {
        super(context, placementId, ad);
    }
}
