/*
 * Opens the privacy policy in WebViewActivity when the first-run screen's link is tapped, with the
 * title and URL read from the SplashActivity's string resources.
 */
package acr.browser.lightning;

import android.view.View;

import speedbrowser.explorer.freenews.R;

// The privacy policy link on the first-run screen.
final class PrivacyLinkListener implements View.OnClickListener {

    final SplashActivity activity;

    PrivacyLinkListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebViewActivity.start(activity, activity.getString(R.string.privacy_title), activity.getString(R.string.privacy_url));
    }
}
