/*
 * Holds the title and URL text views of one history row. They are looked up once here so that the
 * history and bookmark adapters only set their text on each bind.
 */
package acr.browser.lightning.home.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import speedbrowser.explorer.freenews.R;

final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView url;

    HistoryViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.titleTV);
        url = (TextView) itemView.findViewById(R.id.urlTV);
    }
}
