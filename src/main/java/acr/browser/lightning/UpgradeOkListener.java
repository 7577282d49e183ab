package acr.browser.lightning;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// OK in the upgrade dialog: opens the store page of the package, then the main screen.
final class UpgradeOkListener implements DialogInterface.OnClickListener {

    final SplashActivity activity;
    final String packageName;

    UpgradeOkListener(SplashActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // With no app for market: URIs this throws. It is caught, so the main screen still
            // opens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        SplashActivity.launchMainScreenOnce(activity);
    }
}
