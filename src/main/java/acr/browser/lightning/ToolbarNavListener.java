package acr.browser.lightning;

import android.view.View;

// The toolbar's up arrow leaves the page screen.
final class ToolbarNavListener implements View.OnClickListener {

    final WebViewActivity activity;

    ToolbarNavListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Finishing returns to whichever screen started this one.
        activity.finish();
    }
}
