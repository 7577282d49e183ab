package acr.browser.lightning;

import android.content.DialogInterface;

// Cancel in the upgrade dialog: the launch timer was cancelled, so the main screen opens now.
final class UpgradeCancelListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;

    UpgradeCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing else would open the main screen once the timer is cancelled.
        SplashActivity.launchMainScreenOnce(activity);
    }
}
