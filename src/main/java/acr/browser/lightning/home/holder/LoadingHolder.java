/*
 * Holds a list row that shows a progress bar at the bottom; the inflated view must contain a view
 * with id progress_bar_bottom, otherwise progressBar is left null.
 */
package acr.browser.lightning.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import speedbrowser.explorer.freenews.R;

public final class LoadingHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public LoadingHolder(View v) {
        super(v);
        progressBar = (ProgressBar) v.findViewById(R.id.progress_bar_bottom);
    }
}
