/*
 * Steps back from a bookmark folder to the top-level list and restores the scroll position saved
 * when the folder was opened; at the root folder a click does nothing.
 */
package acr.browser.lightning.browser.fragment;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final BookmarksFragment fragment;

    BackClickListener(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (!fragment.uiModel.isRootFolder()) {
            BookmarksFragment.loadFolder(fragment, null);
            fragment.mBookmarksListView.getLayoutManager().scrollToPosition(fragment.scrollIndex);
        }
    }
}
