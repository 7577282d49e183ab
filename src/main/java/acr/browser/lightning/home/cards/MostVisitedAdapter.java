/*
 * Lists quick links as most-visited tiles. setItems supplies the list, and each row is a
 * MostVisitedViewHolder that opens its link through the shared home callback.
 */
package acr.browser.lightning.home.cards;

import acr.browser.lightning.home.HomeCallback;
import acr.browser.lightning.home.model.QuickLink;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import speedbrowser.explorer.freenews.R;

public final class MostVisitedAdapter extends RecyclerView.Adapter {

    private HomeCallback listener;
    private List items;

    public MostVisitedAdapter(HomeCallback listener) {
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new inflater is fetched on every call rather than cached.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new MostVisitedViewHolder(inflater.inflate(R.layout.item_most_visited, parent, false), listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MostVisitedViewHolder itemViewHolder = (MostVisitedViewHolder) holder;
        itemViewHolder.bind((QuickLink) items.get(position));
    }

    public final void setItems(List items) {
        // This only swaps the reference, so the caller must call a notify method before the list
        // redraws, and every element must be a QuickLink.
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        if (items == null) return 0;
        return items.size();
    }
}
