/*
 * Binds TabsFragment's tab list view by id and clears it on unbind. The lookup throws if the
 * layout lacks a RecyclerView with that id, and unbinding twice throws IllegalStateException.
 */
package acr.browser.lightning.browser.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import speedbrowser.explorer.freenews.R;

public class TabsFragment_ViewBinding implements Unbinder {

    private TabsFragment target;

    public TabsFragment_ViewBinding(TabsFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.tabs_list, "field \'mRecyclerView\'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the field be cleared after target is nulled.
        TabsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRecyclerView = null;
        }
    }
}
