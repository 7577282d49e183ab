/*
 * Builds a JSON event holding a randomly chosen category as its topic, plus fixed identifier and
 * package fields, and sends it through the analytics library, throttled by elapsed realtime.
 */
package acr.browser.lightning.buzz.util;

import acr.browser.lightning.buzz.category.CategoryRotator;

import android.os.SystemClock;

import com.analytics.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsReporter {

    /**
     * Starts at 0, so nothing is sent until the device has been up over 30 minutes; it is updated
     * only when send is reached without a JSON error.
     */
    private static long lastReportTime;

    // Sends a random topic at most once every 30 minutes.
    public static void reportIfDue() {
        if (SystemClock.elapsedRealtime() - lastReportTime < 1800000) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            JSONObject jsonSub = new JSONObject();
            jsonSub.put("topic", CategoryRotator.random());
            json.put("gaid", "ajslkdfjlskjflksjflkjlj8er9ew");
            json.put("value", jsonSub.toString());
            json.put("packageName", "com.example.app");
            Analytics.send(json.toString());
            lastReportTime = SystemClock.elapsedRealtime();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
