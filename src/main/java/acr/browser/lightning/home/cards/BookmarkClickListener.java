/*
 * Click handler for one BookmarkAdapter row that passes the holder's adapter position, read at tap
 * time, to the adapter's listener, and does nothing if that listener is null.
 */
package acr.browser.lightning.home.cards;

import android.view.View;

final class BookmarkClickListener implements View.OnClickListener {

    final BookmarkAdapter adapter;

    private final HistoryViewHolder holder;

    BookmarkClickListener(BookmarkAdapter adapter, HistoryViewHolder itemViewHolder) {
        this.adapter = adapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(holder.getAdapterPosition());
        }
    }
}
