package acr.browser.lightning.activity;

import com.anthonycr.bonsai.SingleOnSubscribe;

import java.util.List;

/**
 * Shows the history list, or the empty text when there is none.
 */
final class HistoryListSubscriber extends SingleOnSubscribe {
    final HistoryActivity activity;

    HistoryListSubscriber(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItem(Object result) {
        // result must be a List or null. Null and empty both show the empty view, never an empty
        // list.
        List list = (List) result;
        if (list == null || list.isEmpty()) {
            HistoryActivity.showEmptyView(activity);
        } else {
            HistoryActivity.showHistory(activity, list);
        }
    }
}
