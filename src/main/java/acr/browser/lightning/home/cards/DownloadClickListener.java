/*
 * Turns a row tap into adapter.listener.onItemClick with the holder's adapter position.
 */
package acr.browser.lightning.home.cards;

import android.view.View;

/**
 * Forwards a download row click to the adapter's ItemClickListener.
 */
final class DownloadClickListener implements View.OnClickListener {

    final DownloadAdapter adapter;

    private final HistoryViewHolder holder;

    DownloadClickListener(DownloadAdapter adapter, HistoryViewHolder itemViewHolder) {
        this.adapter = adapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View v) {
        // Read at tap time, so moved rows report their current position; it can be NO_POSITION
        // mid-update.
        adapter.listener.onItemClick(holder.getAdapterPosition());
    }
}
