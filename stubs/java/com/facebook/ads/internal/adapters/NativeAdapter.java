package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.nativead.NativeAdImageData;
import com.facebook.ads.internal.nativead.StarRatingData;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's native ad adapter: the ad that the stand-in core serves. Texts by key:
 * "headline", "body", "call_to_action", "social_context", "advertiser", "ad_choices_link_text",
 * "ad_choices_url", "link_url" (opened on a click), "video_url".
 */
public class NativeAdapter {

    public final Map<String, String> texts = new HashMap<>();
    public NativeAdImageData coverImage;
    public NativeAdImageData iconImage;
    public NativeAdImageData adChoicesIcon;
    public StarRatingData starRating;
}
