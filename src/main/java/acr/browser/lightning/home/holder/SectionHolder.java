/*
 * Holds a list row that binds no data; it only wraps the given view so the adapter can create and
 * recycle it.
 */
package acr.browser.lightning.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class SectionHolder extends RecyclerView.ViewHolder {

    public SectionHolder(View v) {
        super(v);
    }
}
