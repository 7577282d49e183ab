package acr.browser.lightning;

import acr.browser.lightning.analytics.EventTracker;

import android.content.Context;
import android.view.View;

// Start on the first-run screen: remembers that the terms were accepted, then opens the main screen.
final class StartButtonListener implements View.OnClickListener {

    final SplashActivity activity;

    StartButtonListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Written with apply(), before the main screen opens. The file "acr" and the key must
        // match wherever they are read.
        activity.getApplicationContext().getSharedPreferences("acr", Context.MODE_PRIVATE).edit()
                .putBoolean("splash_start_clicked", true).apply();
        EventTracker.logOperation("splash", "start", "operate_type_click");
        SplashActivity.launchMainScreenOnce(activity);
    }
}
