/*
 * Shows one quick link tile with its title and icon resource. A tap opens its URL through the home
 * callback and logs a click event named after the link's title.
 */
package acr.browser.lightning.home.cards;

import acr.browser.lightning.analytics.EventTracker;
import acr.browser.lightning.home.HomeCallback;
import acr.browser.lightning.home.model.QuickLink;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import speedbrowser.explorer.freenews.R;

final class MostVisitedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView title;
    ImageView icon;
    private HomeCallback listener;
    private QuickLink item;

    public MostVisitedViewHolder(View itemView, HomeCallback listener) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.mostVisitedTV);
        icon = (ImageView) itemView.findViewById(R.id.mostVisitedIV);

        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    final void bind(QuickLink item) {
        // The link is stored so the click handler, set once in the constructor, uses whichever
        // link this recycled holder was last bound to.
        this.item = item;
        title.setText(item.getTitle());
        icon.setImageResource(item.getIconRes());
    }

    @Override
    public final void onClick(View v) {
        if (listener != null) {
            listener.openUrl(item.getUrl());
        }
        // For example, a link titled News logs quick_icon_News, and the event is logged even when
        // there is no listener.
        String title = String.format(Locale.getDefault(), "quick_icon_%s", item.getTitle());
        EventTracker.logOperation("home", title, "operate_type_click");
    }
}
