/*
 * Sends event bundles to Firebase Analytics under the name select_content. The FirebaseAnalytics
 * instance is taken from the application context on the first call and reused for every call after
 * that.
 */
package acr.browser.lightning.analytics;

import acr.browser.lightning.BrowserApp;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

final class FirebaseLogger {

    private static FirebaseAnalytics fa;

    static void logSelectContent(Bundle bundle) {
        if (null == fa) {
            fa = FirebaseAnalytics.getInstance(BrowserApp.getContext());
        }

        fa.logEvent("select_content", bundle);
    }
}
