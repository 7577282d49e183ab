/*
 * Updates the fragment's bookmark icon from a result that says whether a bookmark exists. When it
 * is absent, the icon is a star tinted with the fragment's icon color. When it exists, the icon is
 * a bookmark tinted with the theme's accent color.
 */
package acr.browser.lightning.browser.fragment;

import acr.browser.lightning.utils.ThemeUtils;
import acr.browser.lightning.utils.ValidationUtils;

import android.graphics.PorterDuff;
import android.support.v4.app.FragmentActivity;

import com.anthonycr.bonsai.SingleOnSubscribe;

import speedbrowser.explorer.freenews.R;

final class BookmarkStatusCallback extends SingleOnSubscribe {
    final BookmarksFragment fragment;

    BookmarkStatusCallback(BookmarksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItem(Object status) {
        Boolean exists = (Boolean) status;
        // The fragment's handle to this finished request is cleared first, so it is cleared even
        // when the result is dropped below.
        BookmarksFragment.clearBookmarkStatusSubscription(fragment);
        ValidationUtils.checkNonNull(exists);
        FragmentActivity activity = fragment.getActivity();
        // The result is dropped if the image or the activity is null, so a late result
        // changes nothing.
        if (fragment.mBookmarkImage == null || activity == null) return;
        if (!exists) {
            fragment.mBookmarkImage.setImageResource(R.drawable.ic_action_star);
            // SRC_IN keeps the drawable's shape and replaces its colors with the tint.
            fragment.mBookmarkImage.setColorFilter(fragment.iconColor, PorterDuff.Mode.SRC_IN);
        } else {
            fragment.mBookmarkImage.setImageResource(R.drawable.ic_bookmark);
            fragment.mBookmarkImage.setColorFilter(ThemeUtils.getAccentColor(activity), PorterDuff.Mode.SRC_IN);
        }
    }
}
