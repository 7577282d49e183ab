/*
 * Binds a List of DownloadItem into RecyclerView rows that reuse the history layout. Each bind
 * attaches a fresh DownloadClickListener holding the adapter and the holder, so a tap reports the
 * holder's current position to the shared ItemClickListener rather than the position at bind time.
 */
package acr.browser.lightning.home.cards;

import acr.browser.lightning.database.downloads.DownloadItem;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import speedbrowser.explorer.freenews.R;

/**
 * Lists downloads in the history row layout: the file name, then the url it came from. Each
 * element of items must be a DownloadItem.
 */
public final class DownloadAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so DownloadClickListener can read it.
     */
    ItemClickListener listener;
    private List items;

    public DownloadAdapter(List items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder itemViewHolder = (HistoryViewHolder) holder;
        // An element that is not a DownloadItem throws ClassCastException here, at bind time.
        DownloadItem item = (DownloadItem) items.get(position);
        itemViewHolder.title.setText(item.getTitle());
        itemViewHolder.url.setText(item.getUrl());
        itemViewHolder.itemView.setOnClickListener(new DownloadClickListener(this, itemViewHolder));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
