/*
 * Drives the home screen list, which mixes quick links, banner and native ads, section headers and
 * articles, plus an optional loading footer after the last element. Each HomeItem picks its row
 * type through getViewType. onCreateViewHolder maps that type to a layout and holder, and
 * onBindViewHolder fills only article and native ad rows, so the other holders get no data from
 * this adapter. The list passed in is kept and read directly, so callers change it and then call
 * reset or addRange.
 */
package acr.browser.lightning.home.cards;

import acr.browser.lightning.home.HomeCallback;
import acr.browser.lightning.home.ads.BannerViewHolder;
import acr.browser.lightning.home.ads.NativeAdViewHolder;
import acr.browser.lightning.home.holder.LoadingHolder;
import acr.browser.lightning.home.holder.MostVisitedHolder;
import acr.browser.lightning.home.holder.SectionHolder;
import acr.browser.lightning.home.model.AdItem;
import acr.browser.lightning.home.model.BuzzItem;
import acr.browser.lightning.home.model.HomeItem;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.synovan.common.MangoNativeAd;

import java.util.List;

import speedbrowser.explorer.freenews.R;

public final class HomeAdapter extends RecyclerView.Adapter {

    private List items;
    private HomeCallback listener;
    /**
     * When true, getItemCount adds one row past the list, which getItemViewType reports as type 5.
     */
    private boolean footerVisible;
    private LayoutInflater inflater;

    public HomeAdapter(List items, HomeCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemViewType(int position) {
        // positions past the list show the loading footer
        if (items == null || position >= items.size()) return 5;
        // The element must be a HomeItem, or this cast throws ClassCastException.
        return ((HomeItem) items.get(position)).getViewType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 4) {
            View view = inflater.inflate(R.layout.layout_ad_native, parent, false);
            viewHolder = new NativeAdViewHolder(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.layout_ad_banner, parent, false);
            viewHolder = new BannerViewHolder(view);
        } else if (viewType == 0) {
            View view = inflater.inflate(R.layout.layout_most_visited, parent, false);
            viewHolder = new MostVisitedHolder(view, listener);
        } else if (viewType == 5) {
            View view = inflater.inflate(R.layout.bottom_progress_bar, parent, false);
            viewHolder = new LoadingHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.ic_section, parent, false);
            viewHolder = new SectionHolder(view);
        } else {
            // Every type not matched above, whatever its value, gets an article row.
            View view = inflater.inflate(R.layout.article_list_item, parent, false);
            viewHolder = new ArticleViewHolder(view, listener);
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= items.size()) {
            // shows loading footer
            return;
        }
        Object item = items.get(position);
        if (item instanceof BuzzItem) {
            BuzzItem buzz = (BuzzItem) item;
            ((ArticleViewHolder) holder).bind(buzz);
        } else if (item instanceof AdItem) {
            MangoNativeAd ad = ((AdItem) item).getAd();
            ((NativeAdViewHolder) holder).bind(ad);
        }
    }

    /**
     * Redraws every row, after the list was replaced.
     */
    public final void reset() {
        notifyDataSetChanged();
    }

    /**
     * Tells the list that count rows were appended at start.
     */
    public final void addRange(int start, int count) {
        // Pass the index of the first new element; for example, a list growing from 20 to 30
        // elements calls addRange(20, 10).
        notifyItemRangeInserted(start, count);
    }

    public final void setFooterVisible(boolean visible) {
        // Only a change of state triggers a full refresh; for example, false then true adds the
        // footer row, and a second true does nothing.
        boolean shouldUpdate = footerVisible != visible;
        this.footerVisible = visible;
        if (shouldUpdate) {
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        if (items == null) return 0;
        // For example, 10 elements with the footer visible gives 11 rows, the last being the
        // loading footer.
        return items.size() + (footerVisible ? 1 : 0);
    }
}
