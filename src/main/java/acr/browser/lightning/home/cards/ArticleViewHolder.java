/*
 * Shows one article row of the home list. bind fills the title, summary, source and formatted date
 * from the wrapped Buzz and loads the thumbnail as a bitmap with Glide using the shared image
 * options. A tap opens the article URL through the home callback, logs a click event keyed by the
 * row's adapter position, and asks the analytics reporter to report if one is due.
 */
package acr.browser.lightning.home.cards;

import acr.browser.lightning.analytics.EventTracker;
import acr.browser.lightning.buzz.bean.Buzz;
import acr.browser.lightning.buzz.util.AnalyticsReporter;
import acr.browser.lightning.home.HomeCallback;
import acr.browser.lightning.home.model.BuzzItem;
import acr.browser.lightning.image.ImageOptions;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Locale;

import speedbrowser.explorer.freenews.R;

final class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView title;
    TextView description;
    ImageView thumbnail;
    TextView source;
    TextView time;
    private HomeCallback listener;
    private BuzzItem buzz;

    ArticleViewHolder(View itemView, HomeCallback listener) {
        super(itemView);
        thumbnail = (ImageView) itemView.findViewById(R.id.iv_thumb);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        description = (TextView) itemView.findViewById(R.id.tv_desc);
        source = (TextView) itemView.findViewById(R.id.sourceTV);
        time = (TextView) itemView.findViewById(R.id.timeTV);

        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    /**
     * The item is kept so onClick can read its URL later; Glide's into on the same view replaces
     * any earlier request, so a recycled row does not keep loading the previous article's image.
     */
    final void bind(BuzzItem buzz) {
        this.buzz = buzz;
        Buzz item = buzz.getBuzz();
        title.setText(item.getTitle());
        description.setText(item.getSummary());
        source.setText(item.getSource());
        time.setText(item.formatDate());
        String imageUrl = item.getImage();
        Glide.with(thumbnail.getContext())
                .asBitmap()
                .load(imageUrl)
                .apply(ImageOptions.defaults())
                .into(thumbnail);
    }

    @Override
    public final void onClick(View v) {
        // With no listener the tap still logs the click and the report check.
        if (listener != null) {
            listener.openUrl(buzz.getBuzz().getUrl());
        }
        // The event name carries the adapter position, e.g. 3 gives top_stories_3.
        String title = String.format(Locale.getDefault(), "top_stories_%d", getAdapterPosition());
        EventTracker.logOperation("home", title, "operate_type_click");
        AnalyticsReporter.reportIfDue();
    }
}
