/*
 * Routes the List a downloads query emits to DownloadActivity: the empty view when there are no
 * rows, else the rows themselves.
 */
package acr.browser.lightning.activity;

import com.anthonycr.bonsai.SingleOnSubscribe;

import java.util.List;

/**
 * Shows the downloads list, or the empty text when there are none.
 */
final class DownloadListSubscriber extends SingleOnSubscribe {
    final DownloadActivity activity;

    DownloadListSubscriber(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItem(Object result) {
        List list = (List) result;
        // Null is checked first, so isEmpty never runs on a null result.
        if (list == null || list.isEmpty()) {
            DownloadActivity.showEmptyView(activity);
        } else {
            DownloadActivity.showDownloads(activity, list);
        }
    }
}
