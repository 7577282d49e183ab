/*
 * Checks that HistoryAdapter and BookmarkAdapter show the same two history items the same way and
 * report taps by adapter position. Each adapter goes into a fresh RecyclerView with a vertical
 * LinearLayoutManager, and layout() from TestSupport lays the list out so the child views exist.
 * The test then checks the second row's title, its URL and its click callback.
 */
package acr.browser.lightning.home.cards;

import static org.junit.Assert.assertEquals;
import static testsupport.TestSupport.layout;

import acr.browser.lightning.database.HistoryItem;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import speedbrowser.explorer.freenews.R;

@RunWith(RobolectricTestRunner.class)
public class HistoryAdapterTest {

    @Test
    public void historyAndBookmarkRowsShowTitleAndUrlAndReportTaps() {
        Application app = RuntimeEnvironment.getApplication();
        List<HistoryItem> rows = Arrays.asList(new HistoryItem("https://a.example/", "A", false),
                new HistoryItem("https://b.example/", "B", false));
        // A one-element array lets the lambda write the tapped position. It is reset to -1 before
        // each click, so a value left from the previous adapter cannot pass the check.
        int[] tapped = {-1};
        ItemClickListener listener = position -> tapped[0] = position;
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new HistoryAdapter(rows, listener),
                new BookmarkAdapter(rows, listener)}) {
            RecyclerView list = new RecyclerView(app);
            list.setLayoutManager(new LinearLayoutManager(app));
            list.setAdapter(adapter);
            layout(list);
            // Child 1 is the second row, bound to item "B". Both rows are on screen after layout,
            // so child order matches adapter order.
            View row = list.getChildAt(1);
            assertEquals("B", ((TextView) row.findViewById(R.id.titleTV)).getText().toString());
            assertEquals("https://b.example/", ((TextView) row.findViewById(R.id.urlTV)).getText().toString());
            tapped[0] = -1;
            row.performClick();
            assertEquals(1, tapped[0]);
        }
    }
}
