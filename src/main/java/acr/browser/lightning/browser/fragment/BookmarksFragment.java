package acr.browser.lightning.browser.fragment;

import acr.browser.lightning.BrowserApp;
import acr.browser.lightning.database.HistoryItem;
import acr.browser.lightning.database.bookmark.BookmarkRepository;
import acr.browser.lightning.home.cards.BookmarkAdapter;
import acr.browser.lightning.home.cards.ItemClickListener;
import acr.browser.lightning.utils.SubscriptionUtils;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.anthonycr.bonsai.Schedulers;
import com.anthonycr.bonsai.Subscription;

import java.util.List;

import speedbrowser.explorer.freenews.R;

/**
 * The bookmarks panel: the bookmarks of the root (followed by the folders) or of one folder, a
 * button back to the root, and a star that shows whether the open page is bookmarked and adds or
 * removes it when tapped.
 */
public class BookmarksFragment extends Fragment implements ItemClickListener, View.OnClickListener {

    // Tint of the star while the page is not bookmarked.
    int iconColor = Color.GRAY;
    final BookmarkUiModel uiModel = new BookmarkUiModel();
    private final BookmarkItemListener itemListener = new BookmarkItemHandler(this);
    BookmarkRepository bookmarkModel;
    UiController uiController;

    RecyclerView mBookmarksListView;
    ImageView mBookmarkImage;
    // First visible row of the root list, kept while a folder is open.
    int scrollIndex;
    // The HistoryItem rows on screen, so click positions index the list the adapter shows.
    List bookmarks;

    Subscription bookmarksSubscription;
    Subscription bookmarkStatusSubscription;
    Subscription foldersSubscription;

    /**
     * bookmarks and the adapter must get the same list object, or a tap would pick another row's
     * item.
     */
    static void showBookmarks(BookmarksFragment fragment, List list, boolean showAll) {
        // showAll is true for every load this panel starts: the whole list is shown.
        fragment.bookmarks = list;
        fragment.mBookmarksListView.setAdapter(new BookmarkAdapter(list, fragment));
    }

    static void clearBookmarksSubscription(BookmarksFragment fragment) {
        SubscriptionUtils.safeUnsubscribe(fragment.bookmarksSubscription);
        fragment.bookmarksSubscription = null;
    }

    static void clearBookmarkStatusSubscription(BookmarksFragment fragment) {
        SubscriptionUtils.safeUnsubscribe(fragment.bookmarkStatusSubscription);
        fragment.bookmarkStatusSubscription = null;
    }

    // Loads a folder's bookmarks, or the root's for null, off the main thread.
    static void loadFolder(BookmarksFragment fragment, String folder) {
        // Drops any earlier load first, so a slower result for another folder cannot arrive after
        // this one.
        clearBookmarksSubscription(fragment);
        // The query runs on the io thread. The result is handled on the main thread, where views
        // may be touched.
        fragment.bookmarksSubscription = fragment.bookmarkModel.getBookmarksFromFolder(folder)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.main())
                .subscribe(new BookmarkListCallback(fragment, folder, true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookmarks, container, false);
        // The host activity must implement UiController, or this cast throws.
        uiController = (UiController) getActivity();
        bookmarkModel = BrowserApp.getAppComponent().bookmarkRepository();
        mBookmarksListView = view.findViewById(R.id.bookmarks_list);
        mBookmarksListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBookmarkImage = view.findViewById(R.id.bookmark_star);
        mBookmarkImage.setOnClickListener(this);
        view.findViewById(R.id.bookmark_back_button).setOnClickListener(new BackClickListener(this));
        // Needs uiController, bookmarkModel and both views set above. The panel always opens at
        // the root.
        loadFolder(this, null);
        updateBookmarkStatus();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing keeps results from arriving for views that no longer exist.
        clearBookmarksSubscription(this);
        clearBookmarkStatusSubscription(this);
        SubscriptionUtils.safeUnsubscribe(foldersSubscription);
        mBookmarkImage = null;
    }

    // The home page has no star.
    void updateBookmarkStatus() {
        HistoryItem page = uiController.getCurrentPage();
        if (page == null) {
            mBookmarkImage.setVisibility(View.GONE);
            return;
        }
        // Cancels an earlier status query, so only the newest result sets the star.
        clearBookmarkStatusSubscription(this);
        bookmarkStatusSubscription = bookmarkModel.isBookmark(page.getUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.main())
                .subscribe(new BookmarkStatusCallback(this));
    }

    // The star was tapped.
    @Override
    public void onClick(View v) {
        HistoryItem page = uiController.getCurrentPage();
        // page must not be null here. The emitted Boolean decides whether BookmarkToggleCallback
        // adds or removes it.
        bookmarkModel.isBookmark(page.getUrl()).subscribe(new BookmarkToggleCallback(this, page));
    }

    @Override
    public void onItemClick(int position) {
        // position comes from BookmarkAdapter and indexes bookmarks, the list that adapter was
        // built from.
        itemListener.onBookmarkSelected((HistoryItem) bookmarks.get(position));
    }
}
