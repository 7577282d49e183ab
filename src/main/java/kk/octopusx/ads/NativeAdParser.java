package kk.octopusx.ads;

import kk.octopusx.component.net.HttpRequester;
import kk.octopusx.model.AdResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A native ad: its texts, image URLs, click-through URL and trackers. */
public final class NativeAdParser extends AdResponse {

    /**
     * The getters read this object on every call. An absent optional key does not throw.
     */
    private final JSONObject json;
    private boolean shown;

    private NativeAdParser(JSONObject json) {
        super("native");
        this.json = json;
    }

    /**
     * Parses {"title", "body", "cta", "icon" and "image" URLs, "clickUrl", "impTrackers": [URLs],
     * "clickTrackers": [URLs]}; title and clickUrl are required.
     */
    public static NativeAdParser parse(JSONObject nativeAd) throws JSONException {
        // These calls only make parse throw JSONException early when title or clickUrl is missing.
        // Their results are discarded.
        nativeAd.getString("title");
        nativeAd.getString("clickUrl");
        return new NativeAdParser(nativeAd);
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getBody() {
        return json.optString("body");
    }

    public String getCallToAction() {
        return json.optString("cta");
    }

    public String getIconUrl() {
        return json.optString("icon");
    }

    public String getImageUrl() {
        return json.optString("image");
    }

    public String getClickUrl() {
        return json.optString("clickUrl");
    }

    // Fires the impression trackers the first time the ad is shown.
    public void onShown() {
        if (!shown) {
            shown = true;
            track(json.optJSONArray("impTrackers"));
        }
    }

    public void onClicked() {
        // Unlike impressions, clicks are tracked on every call.
        track(json.optJSONArray("clickTrackers"));
    }

    private static void track(JSONArray urls) {
        // A missing tracker array is skipped. Each URL is requested without waiting for the
        // answer.
        for (int i = 0; urls != null && i < urls.length(); i++) {
            HttpRequester.getInstance().getAsync(urls.optString(i));
        }
    }
}
