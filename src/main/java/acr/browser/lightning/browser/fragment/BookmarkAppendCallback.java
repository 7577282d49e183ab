/*
 * Receives the folder list for the top-level bookmarks view, appends it after the bookmarks
 * already in the parent's list, and displays the combined list with the parent's showAll setting.
 */
package acr.browser.lightning.browser.fragment;

import acr.browser.lightning.utils.ValidationUtils;

import com.anthonycr.bonsai.SingleOnSubscribe;

import java.util.List;

final class BookmarkAppendCallback extends SingleOnSubscribe {
    final BookmarkListCallback parent;
    final List list;

    BookmarkAppendCallback(BookmarkListCallback parent,
                           List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public final void onItem(Object result) {
        List folders = (List) result;
        // The request has finished, so the fragment drops its handle to it.
        parent.fragment.foldersSubscription = null;
        ValidationUtils.checkNonNull(folders);
        list.addAll(folders);
        BookmarksFragment.showBookmarks(parent.fragment, list, parent.showAll);
    }

}
