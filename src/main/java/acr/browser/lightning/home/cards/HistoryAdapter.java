/*
 * Lists history entries. onCreateViewHolder inflates a history row, and onBindViewHolder fills its
 * title and URL, then attaches a HistoryClickListener that sends the tapped position to the
 * ItemClickListener.
 */
package acr.browser.lightning.home.cards;

import acr.browser.lightning.database.HistoryItem;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import speedbrowser.explorer.freenews.R;

/**
 * Lists history entries in rows of the item_history layout; each element of items must be a
 * HistoryItem or binding throws ClassCastException.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so HistoryClickListener can read it when tapped; if it is null, taps are
     * ignored.
     */
    ItemClickListener listener;
    private List items;
    private LayoutInflater inflater;

    public HistoryAdapter(List items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for later rows.
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());
        return new HistoryViewHolder(inflater.inflate(R.layout.item_history, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder itemViewHolder = (HistoryViewHolder) holder;
        HistoryItem entry = (HistoryItem) items.get(position);
        itemViewHolder.title.setText(entry.getTitle());
        itemViewHolder.url.setText(entry.getUrl());
        // A new listener is attached on every bind; it reads the holder's adapter position when
        // tapped, so the reported position follows later moves of the row.
        itemViewHolder.itemView.setOnClickListener(new HistoryClickListener(this, itemViewHolder));
    }

    @Override
    public final int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }
}
