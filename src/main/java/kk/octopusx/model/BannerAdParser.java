package kk.octopusx.model;

import kk.octopusx.mraid.AdPlacement;
import kk.octopusx.mraid.AdState;

import org.json.JSONException;
import org.json.JSONObject;

/** A banner ad: MRAID markup of a size in dp, placed inline or as an interstitial. */
public final class BannerAdParser extends AdResponse {

    private final int width;
    private final int height;
    private final int placement;
    private final String html;
    private AdState state;

    /**
     * Private, so instances come only from parse.
     */
    private BannerAdParser(int width, int height, int placement, String html) {
        super("banner");
        this.width = width;
        this.height = height;
        this.placement = placement;
        this.html = html;
    }

    /** Parses {"html": markup, "placement": AdPlacement value, INLINE when absent}. */
    public static BannerAdParser parse(int width, int height, JSONObject bannerAd) throws JSONException {
        // Width and height come from the caller, not the JSON. html is required, and its absence
        // throws JSONException.
        return new BannerAdParser(width, height, bannerAd.optInt("placement", AdPlacement.INLINE),
                bannerAd.getString("html"));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPlacement() {
        return placement;
    }

    public String getHtml() {
        return html;
    }

    public void setState(AdState adState) {
        state = adState;
    }
}
