/*
 * Fills HistoryActivity's five view fields from a source view and can clear them again. Each
 * lookup goes through findRequiredViewAsType, which throws when the id is absent or the view has a
 * different type, so the layout must provide all five. After unbind the target and its fields are
 * null, and calling unbind again throws IllegalStateException.
 */
package acr.browser.lightning.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import speedbrowser.explorer.freenews.R;

public class HistoryActivity_ViewBinding implements Unbinder {

    private HistoryActivity target;

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;
        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field \'mTitleTV\'", TextView.class);
        target.mCloseIV = Utils.findRequiredViewAsType(source, R.id.closeIV, "field \'mCloseIV\'", ImageView.class);
        target.mContentRV = Utils.findRequiredViewAsType(source, R.id.contentRV, "field \'mContentRV\'", RecyclerView.class);
        target.mEmptyTV = Utils.findRequiredViewAsType(source, R.id.emptyTV, "field \'mEmptyTV\'", TextView.class);
        target.mLoadingPB = Utils.findRequiredViewAsType(source, R.id.loadingPB, "field \'mLoadingPB\'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Held in a local so the fields can be nulled after the binding forgets its target.
        HistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitleTV = null;
            target.mCloseIV = null;
            target.mContentRV = null;
            target.mEmptyTV = null;
            target.mLoadingPB = null;
        }
    }
}
