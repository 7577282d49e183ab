/*
 * Maps a placement tag to its configured ad unit ID and placement ID. A tag with no entry gets an
 * empty string.
 */
package acr.browser.lightning.home.ads;

final class AdUnitIds {

    static String getAdUnitId(final String tag) {
        switch (tag) {
            case "BANNER_HOME":        return "YOUR_BANNER_HOME_AD_UNIT_ID";
            case "NATIVE_HOME_NEWS_FEED": return "YOUR_NATIVE_HOME_NEWS_FEED_AD_UNIT_ID";
            default:                      return "";
        }
    }


    /**
     * Only BANNER_HOME has a placement ID here. NATIVE_HOME_NEWS_FEED has a unit ID above but gets
     * an empty string from this method.
     */
    static String getPlacementId(final String tag) {
        switch (tag) {
            case "BANNER_HOME":        return "YOUR_BANNER_HOME_PLACEMENT_ID";
            default:                      return "";
        }
    }

}
