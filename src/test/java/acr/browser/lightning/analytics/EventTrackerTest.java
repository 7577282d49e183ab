/*
 * Checks two analytics helpers through their log output. EventTracker.logOperation builds a
 * select_content event line from a content type, an item id and an operation.
 * AnalyticsReporter.reportIfDue sends at most one report per thirty minutes, counted as lines
 * under the "Analytics" tag.
 */
package acr.browser.lightning.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.TestSupport.setStatic;

import acr.browser.lightning.buzz.util.AnalyticsReporter;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    private static String lastLine(String tag) {
        // Returns the message of the newest line for the tag, or null when nothing was logged
        // under it.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void logOperationSendsSelectContent() {
        // The item id and operation are joined with a colon. An empty operation leaves the item id
        // alone, and an empty item id drops item_id even when an operation is given.
        EventTracker.logOperation("home", "home", "operate_type_show");
        assertEquals("select_content content_type=home item_id=home:operate_type_show", lastLine("FirebaseAnalytics"));
        EventTracker.logOperation("home", "quick", "");
        assertEquals("select_content content_type=home item_id=quick", lastLine("FirebaseAnalytics"));
        EventTracker.logOperation("splash", "", "operate_type_click");
        assertEquals("select_content content_type=splash", lastLine("FirebaseAnalytics"));
    }

    @Test
    public void reportIsSentAtMostOncePerHalfHour() throws Exception {
        // The timestamp is a shared static, so it is reset and does not carry over from other
        // tests.
        setStatic(AnalyticsReporter.class, "lastReportTime", 0L);
        AnalyticsReporter.reportIfDue();
        // The first call, before the clock is advanced, reports nothing.
        assertEquals(0, ShadowLog.getLogsForTag("Analytics").size());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        AnalyticsReporter.reportIfDue();
        // Two calls 30 minutes on give one line, because the second call falls in the same window.
        AnalyticsReporter.reportIfDue();
        assertEquals(1, ShadowLog.getLogsForTag("Analytics").size());
        // Checks the report's shape: a non-empty gaid, a value string holding an escaped JSON
        // object with a letters-only topic, and the packageName.
        assertTrue(lastLine("Analytics").matches("\\{\"gaid\":\".+\",\"value\":\"\\{\\\\\"topic\\\\\":\\\\\"[A-Za-z]+\\\\\"}\",\"packageName\":\"com.example.app\"}"));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        // Another 30 minutes opens a new window and a second report.
        AnalyticsReporter.reportIfDue();
        assertEquals(2, ShadowLog.getLogsForTag("Analytics").size());
    }
}
