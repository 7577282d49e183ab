/*
 * Holds the list row that shows the quick links. The row is a nested RecyclerView laid out as a
 * five-column grid, and its adapter is given the home callback and the static QuickLink list. All
 * of this is built in the constructor, so every new holder creates its own adapter over the same
 * shared list.
 */
package acr.browser.lightning.home.holder;

import acr.browser.lightning.home.HomeCallback;
import acr.browser.lightning.home.cards.MostVisitedAdapter;
import acr.browser.lightning.home.model.QuickLink;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import speedbrowser.explorer.freenews.R;

public final class MostVisitedHolder extends RecyclerView.ViewHolder {

    RecyclerView recyclerView;

    private HomeCallback homePage;

    public MostVisitedHolder(View itemView, HomeCallback home) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.mostVisitedRV);
        this.homePage = home;
        // With five columns, QuickLink's ten entries would fill two full rows, provided the
        // adapter shows all of them.
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        MostVisitedAdapter adapter = new MostVisitedAdapter(this.homePage);
        adapter.setItems(QuickLink.getLinks());
        recyclerView.setAdapter(adapter);
    }
}
