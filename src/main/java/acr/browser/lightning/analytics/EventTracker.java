/*
 * Records a user action as a Firebase select_content event. The type goes into content_type, and
 * the source plus an optional operation go into item_id.
 */
package acr.browser.lightning.analytics;

import android.os.Bundle;
import android.text.TextUtils;

public final class EventTracker {

    public static void logOperation(String type, String from, String operate) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", type);

        if (!TextUtils.isEmpty(from)) {
            // For example, from "home" with operate "operate_type_show" gives
            // "home:operate_type_show", and an empty operate leaves just "home"; an empty from
            // means no item_id key is set at all.
            String item = !TextUtils.isEmpty(operate) ? from + ":" + operate : from;
            bundle.putString("item_id", item);
        }

        FirebaseLogger.logSelectContent(bundle);
    }
}
