/*
 * Handles the bookmarks loaded for one folder and decides whether folders must be added before
 * display. A null folder marks the top level. There the folders are fetched on the io scheduler
 * and delivered on the main one, and BookmarkAppendCallback appends them and shows the result. Any
 * other folder is shown at once.
 */
package acr.browser.lightning.browser.fragment;

import acr.browser.lightning.utils.SubscriptionUtils;
import acr.browser.lightning.utils.ValidationUtils;

import com.anthonycr.bonsai.Schedulers;
import com.anthonycr.bonsai.SingleOnSubscribe;

import java.util.List;

final class BookmarkListCallback extends SingleOnSubscribe {
    final BookmarksFragment fragment;
    final String folder;
    final boolean showAll;

    BookmarkListCallback(BookmarksFragment fragment, String folder, boolean showAll) {
        super();
        this.fragment = fragment;
        this.folder = folder;
        this.showAll = showAll;
    }

    /**
     * Called when the task completed successfully.
     *
     * @param result the {@link List} of bookmarks to render.
     */
    @Override
    public final void onItem(Object result) {
        List list = (List) result;
        // Drops the fragment's handle to the finished bookmarks request.
        BookmarksFragment.clearBookmarksSubscription(fragment);
        ValidationUtils.checkNonNull(list);
        fragment.uiModel.setCurrentFolder(folder);
        if (folder == null) {
            // Cancels a folder request still running from an earlier load, so folders are appended
            // only to the latest list.
            SubscriptionUtils.safeUnsubscribe(fragment.foldersSubscription);
            fragment.foldersSubscription = fragment.bookmarkModel.getFolders()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.main())
                    .subscribe(new BookmarkAppendCallback(this, list));
        } else {
            BookmarksFragment.showBookmarks(fragment, list, showAll);
        }
    }
}
